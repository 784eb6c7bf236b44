/*
 * Lays out the home screen as a header row followed by rows for font categories. Each category row
 * shows its progress and whether it is locked, can be started or can be edited. getItemViewType
 * maps each item to one of two view-type codes, and onCreateViewHolder inflates the matching
 * layout. FontViewHolder then derives the lock, add and edit states in sequence, each step reading
 * the visibility set by the step before it. The holders are inner classes so that clicks can reach
 * the adapter's onAddClicked and onEditClicked callbacks. updateData replaces the list and redraws
 * everything.
 */
package com.eldavia.fontmaker.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.RecyclerItemHeaderBinding
import com.eldavia.fontmaker.databinding.RecyclerItemHomeBinding
import com.eldavia.fontmaker.extensions.toPx
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.models.font.FontType
import com.eldavia.fontmaker.ui.home.HomeAdapterItem

class HomeAdapter(
    private var items: List<HomeAdapterItem> = listOf(),
    private val onAddClicked: (fontType: FontType) -> Unit,
    private val onEditClicked: (fontType: FontType) -> Unit
) : RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    companion object {
        private const val HEADER = 111
        private const val FONT_TYPE = 222
    }

    /**
     * Inner, so subclasses can use the adapter's click callbacks. Each subclass decides how to
     * read a HomeAdapterItem.
     */
    abstract inner class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: HomeAdapterItem)
    }

    inner class FontViewHolder(private val binding: RecyclerItemHomeBinding) :
        ViewHolder(binding) {

        override fun bind(item: HomeAdapterItem) {
            // Items that are not font items leave the row exactly as it was last bound. Since rows
            // are recycled, it can keep stale content.
            if (item !is HomeAdapterItem.FontItem) return

            val fontType = item.fontType

            // Icon
            binding.icon.setImageResource(
                if (fontType.steps.any { !it.isValidated }) R.drawable.ic_valid_empty
                else R.drawable.ic_valid_white
            )

            // Title
            binding.title.setText(
                when (fontType) {
                    is FontType.Lowercase -> R.string.font_tutorial_category_lowercase
                    is FontType.Uppercase -> R.string.font_tutorial_category_uppercase
                    is FontType.Numbers -> R.string.font_tutorial_category_numbers
                    is FontType.Specials -> R.string.font_tutorial_category_specials
                }
            )

            // Step counter
            binding.stepCounter.text = itemView.context.getString(
                R.string.common_counter,
                fontType.steps.count { step -> step.isValidated },
                fontType.steps.size
            )

            // Every category except Lowercase is locked until the shared font reports its
            // lowercase set as done.
            val lowerCharsDone = FontManager.font.isLowerDone()
            val hasDoneAtLeastAStep =
                fontType.steps.any { step -> step.isValidated }

            // Lock
            binding.lock.visibility = if (fontType is FontType.Lowercase || lowerCharsDone) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Add icon/text
            binding.addContainer.visibility =
                if (binding.lock.visibility == View.VISIBLE || hasDoneAtLeastAStep) {
                    View.INVISIBLE
                } else View.VISIBLE

            // Edit icon/text
            binding.editLabel.visibility =
                if (binding.lock.visibility != View.VISIBLE && binding.addContainer.visibility == View.INVISIBLE) {
                    View.VISIBLE
                } else View.GONE

            if (binding.lock.visibility == View.VISIBLE) {
                // Clearing the listener matters on recycled rows, which could otherwise keep the
                // handler from an unlocked category.
                binding.root.setOnClickListener(null)
            } else {
                binding.root.setOnClickListener {
                    // The edit label's visibility is read at click time. A later rebind of this
                    // row therefore changes which callback the tap calls.
                    when {
                        binding.editLabel.visibility == View.VISIBLE -> {
                            onEditClicked(fontType)
                        }
                        else -> {
                            onAddClicked(fontType)
                        }
                    }
                }
            }

            // Adjust corner radius
            val density = itemView.context.resources.displayMetrics.density
            // Screens with a density above 2 get a 30 radius, others get 20, each converted to
            // pixels for this context.
            binding.addContainer.radius = if (density > 2f) {
                30f.toPx(itemView.context)
            } else {
                20f.toPx(itemView.context)
            }
        }

    }

    inner class HeaderViewHolder(binding: RecyclerItemHeaderBinding) :
        ViewHolder(binding) {

        /**
         * The header layout is static, so binding has nothing to fill in.
         */
        override fun bind(item: HomeAdapterItem) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (viewType) {
            HEADER -> {
                val binding =
                    RecyclerItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                HeaderViewHolder(binding)
            }
            else -> {
                val binding =
                    RecyclerItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                FontViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // The when covers both item kinds, so every position gets a view type that
        // onCreateViewHolder recognises.
        return when (items[position]) {
            is HomeAdapterItem.HeaderItem -> HEADER
            is HomeAdapterItem.FontItem -> FONT_TYPE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(values: List<HomeAdapterItem>) {
        items = values
        notifyDataSetChanged()
    }


}
