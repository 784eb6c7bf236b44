/*
 * Displays a flat list of emoji items as clickable text cells in a RecyclerView. Each holder wires
 * its click once, at creation, and reports the cell view and its current text to the callback the
 * adapter was given. A click therefore reports whatever text onBindViewHolder last wrote into that
 * holder.
 */
package com.eldavia.fontmaker.keyboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.EmojiItem

class EmojiAdapter(
    val dataSet: List<EmojiItem>,
    private val onEmojiClick: (view: View, emoji: String) -> Unit,
) :
    RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {
    class ViewHolder(view: View, onEmojiClick: (view: View, emoji: String) -> Unit) :
        RecyclerView.ViewHolder(view) {

        val emojiTextView: TextView = view.findViewById(R.id.emojiText)
        private val emojiItemView: FrameLayout = view.findViewById(R.id.emojiItem)

        init {
            // The reported string is the parsed text, so it includes the U+2063 separators placed
            // around the emoji.
            emojiItemView.setOnClickListener { onEmojiClick(emojiItemView, emojiTextView.text.toString()) }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they stay stable only while the list order does not change.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type, so a holder is reused only for the same position.
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recycler_item_emoji, viewGroup, false)
        return ViewHolder(view, onEmojiClick)
    }

    /**
     * Each side gets one U+2063 separator; a code such as "&#128512;" binds as separator, emoji,
     * separator after HTML parsing.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The emoji code is wrapped in invisible separators (U+2063)
        viewHolder.emojiTextView.text =
            HtmlCompat.fromHtml("&#8291;${dataSet[position].code}&#8291;", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
