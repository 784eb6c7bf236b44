/*
 * Animates the selection of a completed-font card. The selection comes from payloads passed to
 * notifyItemChanged. recordPreLayoutInformation turns a SELECTED or UNSELECTED payload into a
 * FontCompletedItemHolderInfo. animateChange then fades the card colour and scales the row in
 * place, or leaves any other change to DefaultItemAnimator. Both animations share the duration
 * given to the constructor.
 */
package com.eldavia.fontmaker.ui.font_completed

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.HapticFeedbackManager

class FontCompletedItemAnimator(private val duration: Long) : DefaultItemAnimator() {

    companion object {
        /**
         * Payload values passed to notifyItemChanged; FontCompletedFragment sends them.
         */
        const val SELECTED = 111
        const val UNSELECTED = 222
    }

    /**
     * Returning true in both overloads keeps one ViewHolder for a change instead of a cross-fade
     * between an old copy and a new one, so animateChange animates the very view on screen.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>) = true

    class FontCompletedItemHolderInfo(val selected: Boolean) : RecyclerView.ItemAnimator.ItemHolderInfo()

    /**
     * Only pure FLAG_CHANGED updates are checked, and the first Int payload equal to one of the
     * constants decides. With any other payload the default info is returned, and animateChange
     * then defers to super.
     */
    override fun recordPreLayoutInformation(state: RecyclerView.State, viewHolder: RecyclerView.ViewHolder, changeFlags: Int, payloads: MutableList<Any>): RecyclerView.ItemAnimator.ItemHolderInfo {

        if (changeFlags == RecyclerView.ItemAnimator.FLAG_CHANGED) {

            payloads.forEach { payload ->

                when (payload as? Int) {

                    SELECTED   -> return FontCompletedItemHolderInfo(true)
                    UNSELECTED -> return FontCompletedItemHolderInfo(false)
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)
    }

    override fun animateChange(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo): Boolean {

        // This cast assumes the animator is attached only to a RecyclerView backed by
        // FontCompletedAdapter.
        val holder = newHolder as FontCompletedAdapter.ViewHolder

        if (preInfo is FontCompletedItemHolderInfo) {

            if (preInfo.selected) {

                HapticFeedbackManager.click(holder.binding.root)

                ObjectAnimator.ofObject(
                    holder.binding.card,
                    "cardBackgroundColor",
                    ArgbEvaluator(),
                    ContextCompat.getColor(holder.binding.root.context, R.color.white_7),
                    ContextCompat.getColor(holder.binding.root.context, R.color.white_13)
                ).apply {

                    this.duration = this@FontCompletedItemAnimator.duration
                    // Only the colour fade reports the end of the change. The scale animation that
                    // runs beside it is not tracked by the item animator.
                    doOnEnd { dispatchAnimationFinished(holder) }
                }.start()


                holder.binding.root.animate().apply {

                    // The selected card grows to 1.2 times its size, and unselecting brings it
                    // back to 1.
                    scaleX(1.2F)
                    scaleY(1.2F)

                    interpolator = AccelerateDecelerateInterpolator()
                    this.duration = this@FontCompletedItemAnimator.duration
                }.start()

            } else {

                ObjectAnimator.ofObject(
                    holder.binding.card,
                    "cardBackgroundColor",
                    ArgbEvaluator(),
                    ContextCompat.getColor(holder.binding.root.context, R.color.white_13),
                    ContextCompat.getColor(holder.binding.root.context, R.color.white_7)
                ).apply {

                    this.duration = this@FontCompletedItemAnimator.duration
                    doOnEnd { dispatchAnimationFinished(holder) }
                }.start()

                holder.binding.root.animate().apply {

                    scaleX(1F)
                    scaleY(1F)

                    interpolator = AccelerateDecelerateInterpolator()
                    this.duration = this@FontCompletedItemAnimator.duration
                }.start()
            }

            // The colour fade's end reports the change as finished.
            return true

        } else {

            return super.animateChange(oldHolder, newHolder, preInfo, postInfo)
        }
    }
}
