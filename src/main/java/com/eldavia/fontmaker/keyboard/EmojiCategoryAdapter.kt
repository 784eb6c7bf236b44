/*
 * Lays out emoji categories as rows, each holding a nested RecyclerView of that category's emojis.
 * Binding a row gives the inner list the holder's column-wrapping flexbox manager and a fresh
 * EmojiAdapter. Clicks from the inner adapter go straight to this adapter's callback.
 */
package com.eldavia.fontmaker.keyboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.EmojiCategoryItem

class EmojiCategoryAdapter(
    val dataSet: List<EmojiCategoryItem>, private val onEmojiClick: (view: View, emoji: String) -> Unit,

    ) : RecyclerView.Adapter<EmojiCategoryAdapter.ViewHolder>() {
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emojiRecyclerView: RecyclerView = view.findViewById(R.id.emojiRecyclerView)
        /**
         * Created once per holder and set again on every bind; items flow down a column and wrap
         * into a new column when one fills.
         */
        val layoutManager = FlexboxLayoutManager(view.context, FlexDirection.COLUMN, FlexWrap.WRAP)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.recycler_item_emoji_category, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.emojiRecyclerView.layoutManager = viewHolder.layoutManager
        // A new inner adapter replaces the old one on each bind, so no inner state carries over
        // between categories.
        viewHolder.emojiRecyclerView.adapter = EmojiAdapter(dataSet[position].emojis) { view, emoji ->
            onEmojiClick(view, emoji)
        }
    }
}
