/*
 * Animates a selection change on a RecyclerView item by fading its card background between two
 * colors and setting its stroke width, in place of the default cross-fade.
 * recordPreLayoutInformation turns a SELECTED or UNSELECTED payload on a changed item into a
 * FontCreationItemHolderInfo. animateChange then reads that record to pick the fade direction, and
 * every other change goes to DefaultItemAnimator.
 */
package com.eldavia.fontmaker.ui.font_creation

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator

import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.extensions.toPx

class FontCreationItemAnimator(
    val duration: Long
) : DefaultItemAnimator() {

    /**
     * Reusing the updated view holder means old and new holder are the same, so the existing card
     * is animated in place.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder,
                                           payloads: MutableList<Any>): Boolean = true

    override fun recordPreLayoutInformation(state: RecyclerView.State,
                                            viewHolder: RecyclerView.ViewHolder,
                                            changeFlags: Int, payloads: MutableList<Any>): ItemHolderInfo {
        // Only a plain change, with flags exactly FLAG_CHANGED, is inspected. The first payload
        // equal to SELECTED or UNSELECTED wins, later payloads are ignored, and non-Int payloads
        // fall through to the default record.
        if (changeFlags == FLAG_CHANGED) {
            payloads.forEach {
                when (it as? Int) {
                    SELECTED -> return FontCreationItemHolderInfo(true)
                    UNSELECTED -> return FontCreationItemHolderInfo(false)
                }
            }
        }
        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder,
                               newHolder: RecyclerView.ViewHolder,
                               preInfo: ItemHolderInfo, postInfo: ItemHolderInfo
    ): Boolean {
        val holder = newHolder as FontCreationAdapter.ViewHolder
        when (preInfo) {
            is FontCreationItemHolderInfo -> {
                // Selecting fades from white_7 to white_13 and adds a 1 dp stroke, while
                // unselecting reverses the fade and removes the stroke. The stroke changes at once
                // rather than over the duration.
                if (preInfo.selected) {
                    val anim = ObjectAnimator
                            .ofObject(holder.binding.card, "cardBackgroundColor",
                                    ArgbEvaluator(),
                                    holder.binding.run { ContextCompat.getColor(root.context, R.color.white_7) },
                                    holder.binding.run { ContextCompat.getColor(root.context, R.color.white_13) } )
                    anim.duration = duration
                    // RecyclerView must be told the item has finished animating, and here that
                    // happens only when the fade ends.
                    anim.doOnEnd { dispatchAnimationFinished(holder) }
                    anim.start()
                    holder.binding.card.strokeWidth = 1.toPx(holder.binding.root.context)
                } else {
                    val anim = ObjectAnimator
                            .ofObject(holder.binding.card, "cardBackgroundColor",
                                    ArgbEvaluator(),
                                    holder.binding.run { ContextCompat.getColor(root.context, R.color.white_13) },
                                    holder.binding.run { ContextCompat.getColor(root.context, R.color.white_7) } )
                    anim.duration = duration
                    anim.doOnEnd { dispatchAnimationFinished(holder) }
                    anim.start()
                    holder.binding.card.strokeWidth = 0
                }
                // Returning true asks for a pass; the fade's end reports the change as finished.
                return true
            }
            else -> return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        }
    }

    /**
     * Pre-layout record that carries the target selection state from the payload to animateChange.
     */
    class FontCreationItemHolderInfo(val selected: Boolean) : ItemHolderInfo()

    companion object {
        /**
         * Matched against Int payloads in recordPreLayoutInformation, so any other Int payload
         * gets the default change animation.
         */
        const val SELECTED = 0b01101111
        const val UNSELECTED = 0b11011110
    }
}
