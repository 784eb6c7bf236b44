/*
 * Shows a list of key strings as tappable text keys, or a single placeholder row when the list is
 * empty. The view type from getItemViewType picks which holder onCreateViewHolder inflates.
 * refreshData swaps in the new list and flags and redraws everything only when something differs.
 * Key holders read the adapter's isPremium flag at bind time to pick a normal or disabled tint,
 * and they pass taps to the KeyboardListener with the key's text, index and total count.
 */
package com.eldavia.fontmaker.keyboard

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.RecyclerItemKeyboardBinding
import com.eldavia.fontmaker.databinding.RecyclerPlaceholderKeyboardBinding
import com.eldavia.fontmaker.managers.RemoteConfigManager
import listeners.PlaceholderClickListener

class KeyboardAdapter(
    private var values: List<String>,
    private var isPremium: Boolean,
    private var autoSendEnabled: Boolean,
    private var blastThreshold: Int,
    private val keyboardListener: KeyboardListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (values.isNotEmpty()) {
            // Real keys use type 1, distinct from the placeholder's type 0.
            1
        } else {
            PlaceholderViewHolder.PLACEHOLDER_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return if (values.isNotEmpty()) {
            values.size
        } else {
            // An empty list still reports one row, so the placeholder has a position to bind.
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PlaceholderViewHolder.PLACEHOLDER_VIEW_TYPE) {
            val binding =
                RecyclerPlaceholderKeyboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PlaceholderViewHolder(binding)
        } else {
            val binding = RecyclerItemKeyboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders need no binding, because their click is wired in their init.
        if (holder is ViewHolder) {
            holder.bind(values[position], position, values.size)
        }
    }

    fun refreshData(newValues: List<String>, isPremium: Boolean, autoSendEnabled: Boolean, blastThreshold: Int) {
        // Compared before the fields are overwritten; list == compares elements, so an equal new
        // list with the same flags causes no redraw.
        val isEqual: Boolean =
            values == newValues && this.isPremium == isPremium && this.autoSendEnabled == autoSendEnabled && this.blastThreshold == blastThreshold

        this.values = newValues
        this.isPremium = isPremium
        this.autoSendEnabled = autoSendEnabled
        this.blastThreshold = blastThreshold

        if (!isEqual) notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class ViewHolder(
        binding: RecyclerItemKeyboardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val keyTextView: AppCompatTextView = binding.key

        fun bind(value: String, index: Int, count: Int) {
            // Premium users see every key in the normal tint; otherwise only indices below the
            // remote-config free count, e.g. with 3 free items indices 0 to 2.
            if (isPremium || index < RemoteConfigManager.freeUnlockedItems()) {
                keyTextView.setTextColor(ContextCompat.getColor(keyTextView.context, R.color.keyboard_tint))
            } else {
                keyTextView.setTextColor(ContextCompat.getColor(keyTextView.context, R.color.keyboard_tint_disabled))
            }

            keyTextView.text = value
            // The lambda captures this bind's value, index and count, so a recycled holder reports
            // its latest binding.
            keyTextView.setOnClickListener { keyboardListener.itemClicked(value, index, count) }
        }

        override fun toString(): String {
            // Appends the key text for debugging output.
            return super.toString() + " '" + keyTextView.text + "''"
        }
    }

    class PlaceholderViewHolder(
        binding: RecyclerPlaceholderKeyboardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val PLACEHOLDER_VIEW_TYPE = 0
        }

        init {
            // Placeholder taps go to a PlaceholderClickListener, not to the adapter's
            // KeyboardListener.
            binding.button.setOnClickListener(PlaceholderClickListener())
        }
    }
}
