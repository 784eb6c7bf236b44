/*
 * Lists every step of the current font type as a card. The card shows the drawn letter or a
 * placeholder SVG, an outline for the step FontManager has as current, and a status icon for
 * validated steps. Taps go to the clickListener with the step, its position and the
 * selectedPosition held at tap time. refreshItemAt and selectItemAt reload the steps from
 * FontManager and then notify only the given rows. selectItemAt sends SELECTED or UNSELECTED
 * payloads that FontCreationItemAnimator turns into animations.
 */
package com.eldavia.fontmaker.ui.font_creation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caverock.androidsvg.SVG
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.RecyclerFontCreationItemBinding
import com.eldavia.fontmaker.extensions.toPx
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.models.font.FontStep
import com.eldavia.fontmaker.ui.font_creation.FontCreationItemAnimator.Companion.SELECTED
import com.eldavia.fontmaker.ui.font_creation.FontCreationItemAnimator.Companion.UNSELECTED
import java.io.ByteArrayOutputStream

/**
 * Display a Step's SVG
 * @param clickListener a callback called when the user clicks on the item
 */
class FontCreationAdapter(
    private var values: List<FontStep>,
    private val clickListener: (fontStep: FontStep, index: Int, selectedPosition: Int) -> Unit
) : RecyclerView.Adapter<FontCreationAdapter.ViewHolder>() {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Read during bind, for the SVG background and as the click argument, and by
     * FontCreationFragment for the first scroll; selectItemAt does not update it.
     */
    var selectedPosition = DEFAULT_INDEX

    inner class ViewHolder(val binding: RecyclerFontCreationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(fontStep: FontStep, index: Int) {

            binding.root.setOnClickListener { clickListener(fontStep, index, selectedPosition) }

            // The white SVG fill becomes #323232 on the row at selectedPosition and #242424 on
            // every other row; black strokes always become white.
            fontStep.drawnLetter?.signatureSvg?.let { svg ->

                binding.imageDrawn.setSVG(
                    SVG.getFromString(
                        svg
                            .replace(
                                "#ffffff",
                                if (selectedPosition == index) "#323232" else "#242424"
                            ).replace("#000000", "#ffffff")
                    )
                )

            } ?: run {

                // Rows without a drawing read the whole Special_space.svg asset into memory and
                // parse it as UTF-8.
                val inputStreamSVG = binding.imageDrawn.context.assets.open("Special_space.svg")

                val writeStreamSVG = ByteArrayOutputStream()

                val buffer = ByteArray(inputStreamSVG.available())

                var len = 0

                while (inputStreamSVG.read(buffer).also { len = it } != -1)
                    writeStreamSVG.write(buffer, 0, len)
                inputStreamSVG.close()

                binding.imageDrawn.setSVG(SVG.getFromString(writeStreamSVG.toString("UTF-8")))
            }

            // A row counts as current when its default text equals that of
            // FontManager.currentFontStep. A current row gets a 1 dp outline; every other row gets
            // none, and none are current when there is no current step.
            binding.card.strokeWidth = if (FontManager.currentFontStep?.default == fontStep.default)
                1.toPx(binding.root.context) else
                0

            /** Whether the letter is the current letter selected */
            val isCurrent = FontManager.currentFontStep?.default == fontStep.default

            binding.defaultText.text = fontStep.default
            binding.defaultUnFocus.text = fontStep.default

            // A current row shows only the focused text. A validated row shows the valid icon, or
            // the warning icon together with the unfocused text when nothing was drawn. Any other
            // row shows only the unfocused text.
            when (isCurrent) {

                true -> {

                    binding.statusIcon.visibility = View.GONE

                    binding.defaultUnFocus.visibility = View.GONE
                    binding.defaultText.visibility = View.VISIBLE
                }
                false -> {

                    if (fontStep.isValidated) {

                        binding.statusIcon.setImageResource(
                            if (fontStep.drawnLetter == null)
                                R.drawable.ic_warning else
                                R.drawable.ic_valid
                        )

                        binding.statusIcon.visibility = View.VISIBLE
                        binding.defaultUnFocus.visibility = if (fontStep.drawnLetter == null) View.VISIBLE else View.GONE
                        binding.defaultText.visibility = View.GONE

                    } else {

                        binding.statusIcon.visibility = View.GONE

                        binding.defaultUnFocus.visibility = View.VISIBLE
                        binding.defaultText.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(values[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RecyclerFontCreationItemBinding.inflate(LayoutInflater.from(parent.context)))

    override fun getItemCount(): Int = values.size

    /** For partial update notifyItemChanged(position) */
    fun refreshItemAt(position: Int) {

        // Reloading values before notifying makes the rebind read the latest step from
        // FontManager.
        values = FontManager.currentFontType.steps
        notifyItemChanged(position)
    }

    /** For partial update notifyItemChanged(position, payload) */
    fun selectItemAt(newPosition: Int, oldPosition: Int? = null) {

        // The previous row is notified with UNSELECTED before the new one gets SELECTED; a null or
        // NO_POSITION index is skipped, so a first selection notifies one row only.
        values = FontManager.currentFontType.steps

        oldPosition?.takeIf { it != RecyclerView.NO_POSITION }?.let {

            notifyItemChanged(it, UNSELECTED)
        }

        if (newPosition != RecyclerView.NO_POSITION)
            notifyItemChanged(newPosition, SELECTED)
    }
}
