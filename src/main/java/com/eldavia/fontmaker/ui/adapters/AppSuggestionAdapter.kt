/*
 * Shows a list of suggested apps, each with its icon, title, subtitle and a button labelled by
 * whether the app is installed. The adapter creates one ViewHolder per row and passes every holder
 * the same click callback. On each bind, the holder stores the suggestion, its position and the
 * list size. Tapping the row or the button sends those three values to the callback. refreshData
 * swaps the whole list and redraws every row, so stored positions and counts are refreshed by the
 * rebind.
 */
package com.eldavia.fontmaker.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.button.MaterialButton
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.RecyclerItemAppSuggestionBinding
import com.eldavia.fontmaker.extensions.appInstalledOrNot
import com.eldavia.fontmaker.extensions.toPx
import com.eldavia.fontmaker.models.ads.AppSuggestion

/**
 * The callback receives the tapped suggestion, its adapter position and the list size at the last
 * bind.
 */
class AppSuggestionAdapter(
    private var suggestions: List<AppSuggestion>,
    private val onItemClick: (AppSuggestion, Int, Int) -> Unit,
) : RecyclerView.Adapter<AppSuggestionAdapter.ViewHolder>() {

    class ViewHolder(
        binding: RecyclerItemAppSuggestionBinding,
        onClick: (AppSuggestion, Int, Int) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val logoView: AppCompatImageView = binding.appLogo
        private val nameView: AppCompatTextView = binding.appName
        private val descriptionView: AppCompatTextView = binding.appDescription
        private val openButton: MaterialButton = binding.getOpenButton

        /**
         * These three stay null until the first bind(). A click that arrives before that is
         * ignored by the null checks in the listeners.
         */
        var suggestion: AppSuggestion? = null
        var index: Int? = null
        var itemCount: Int? = null

        init {
            itemView.setOnClickListener {
                val item = suggestion
                val itemIndex = index
                val count = itemCount
                if (item != null && itemIndex != null && count != null) {
                    onClick(item, itemIndex, count)
                }
            }

            // The button repeats the row's handler, so both taps report the same values through
            // the same callback.
            openButton.setOnClickListener {
                val item = suggestion
                val itemIndex = index
                val count = itemCount
                if (item != null && itemIndex != null && count != null) {
                    onClick(item, itemIndex, count)
                }
            }
        }

        fun bind(appSuggestion: AppSuggestion, index: Int, count: Int) {
            this.suggestion = appSuggestion
            this.index = index
            this.itemCount = count

            // The icon is loaded as a bitmap and given 16 rounded corners converted to pixels for
            // this context, with a cross-fade. Both source and transformed images are disk-cached.
            Glide.with(logoView.context).asBitmap().load(appSuggestion.icon)
                .transform(
                    RoundedCorners(
                        16.toPx(logoView.context)
                    )
                )
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(logoView)

            nameView.text = appSuggestion.title
            descriptionView.text = appSuggestion.subtitle

            // Open button
            appSuggestion.packageName?.let {
                openButton.text = if (logoView.context.appInstalledOrNot(it)) {
                    logoView.context.getString(R.string.fragment_app_suggestions_open)
                } else {
                    logoView.context.getString(R.string.fragment_app_suggestions_get)
                }
            }
        }

        override fun toString(): String {
            return super.toString() + " '" + nameView.text + "' - '" + descriptionView.text + "'"
        }

        companion object {
            const val INITIAL_POSITION = 0
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Create a new view, which defines the UI of the list item
        return ViewHolder(
            RecyclerItemAppSuggestionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list size is passed with every bind, so after refreshData each rebound holder
        // reports the new count.
        holder.bind(suggestions[position], position, suggestions.size)
    }

    override fun getItemCount() = suggestions.size

    fun refreshData(newValues: List<AppSuggestion>) {
        suggestions = newValues
        // The whole dataset is invalidated, so every visible row is rebound and no per-item
        // animation runs.
        notifyDataSetChanged()
    }

}
