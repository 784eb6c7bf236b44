/*
 * Shows every step of a finished font as a card holding its drawn letter. Each SVG is recoloured
 * for the dark card: the white fill becomes dark grey, then the black strokes become white. A step
 * with no drawing shows the bundled Special_space.svg instead. The list is fixed when the adapter
 * is built, and nothing in it changes it afterwards.
 */
package com.eldavia.fontmaker.ui.font_completed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.eldavia.fontmaker.databinding.RecyclerFontCompletedItemBinding
import com.eldavia.fontmaker.models.font.FontStep
import java.io.ByteArrayOutputStream

class FontCompletedAdapter(
    private val values: List<FontStep>
) : RecyclerView.Adapter<FontCompletedAdapter.ViewHolder>() {

    /**
     * Display a Letter's SVG
     */
    inner class ViewHolder(val binding: RecyclerFontCompletedItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(fontStep: FontStep) {

            // The order of the replacements matters: if black were turned white first, the second
            // pass would turn those strokes grey along with the fill.
            fontStep.drawnLetter?.signatureSvg?.let { svg ->

                binding.imageDrawn.setSVG(
                    SVG.getFromString(
                        svg
                            .replace("#ffffff", "#242424")
                            .replace("#000000", "#ffffff")
                    )
                )
            } ?: run {

                val inputStreamSVG = binding.imageDrawn.context.assets.open("Special_space.svg")

                val writeStreamSVG = ByteArrayOutputStream()

                // The buffer is sized from available(), and the loop appends chunk after chunk
                // until read returns -1, so the whole asset ends up in memory.
                val buffer = ByteArray(inputStreamSVG.available())

                var len = 0

                while (inputStreamSVG.read(buffer).also { len = it } != -1) {
                    writeStreamSVG.write(buffer, 0, len)
                }
                inputStreamSVG.close()

                // The collected bytes are decoded as UTF-8 before AndroidSVG parses them.
                binding.imageDrawn.setSVG(SVG.getFromString(writeStreamSVG.toString("UTF-8")))
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(values[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RecyclerFontCompletedItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int = values.size
}
