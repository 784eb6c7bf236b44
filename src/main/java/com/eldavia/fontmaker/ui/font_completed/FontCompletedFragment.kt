/*
 * Lists the steps of FontManager.currentFontType with FontCompletedItemAnimator and sends the
 * Adjust displayed event for that family. It streams confetti once the confetti view is measured
 * and schedules a highlight that moves one letter every ANIMATION_DURATION. Back navigates up;
 * continue goes to Home.
 */
package com.eldavia.fontmaker.ui.font_completed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.FragmentFontCompletedBinding
import com.eldavia.fontmaker.extensions.afterMeasured
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.extensions.safeFindNavController
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.ui.font_completed.FontCompletedItemAnimator.Companion.SELECTED
import com.eldavia.fontmaker.ui.font_completed.FontCompletedItemAnimator.Companion.UNSELECTED
import com.eldavia.fontmaker.ui.font_creation.adjustEvent
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Shows the drawn letters of the generated font type under confetti; each letter is highlighted in turn.
 */
class FontCompletedFragment : Fragment() {

    companion object {
        /**
         * Milliseconds, used both as the item animator's duration and as the gap between highlight
         * steps, so one step lasts one animation.
         */
        const val ANIMATION_DURATION = 300L
    }

    private lateinit var binding: FragmentFontCompletedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFontCompletedBinding.inflate(inflater, container, false)
        binding.fragment = this
        // The adapter shows the steps of whichever family FontManager marks current when the view
        // is created.
        binding.recyclerView.adapter = FontCompletedAdapter(FontManager.currentFontType.steps)
        binding.recyclerView.itemAnimator = FontCompletedItemAnimator(ANIMATION_DURATION)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdjustManager.sendEvent(view.context, FontManager.currentFontType.adjustEvent(
            AdjustEventToken.CreateFontLowercaseCompletedDisplayed, AdjustEventToken.CreateFontUppercaseCompletedDisplayed,
            AdjustEventToken.CreateFontNumberCompletedDisplayed, AdjustEventToken.CreateFontSpecialCompletedDisplayed))

        // The emitter range uses the view's width, so it is built only after measuring. Confetti
        // flies in all directions from 50 px above the top, spanning 50 px past each side, for
        // 5000 ms.
        binding.konfetti.afterMeasured {
            binding.konfetti.build()
                .addColors(ContextCompat.getColor(view.context, R.color.primary),
                    ContextCompat.getColor(view.context, R.color.fire), ContextCompat.getColor(view.context, R.color.white))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12))
                .setPosition(-50f, binding.konfetti.width + 50f, -50f, -50f)
                .streamFor(300, 5000L)
        }

        // The previous letter is unselected as the next one is selected, the last one at the end.
        val count = FontManager.currentFontType.steps.size
        (0..count).forEach { index ->
            binding.recyclerView.postDelayed({
                // Runs count + 1 times. With 26 lowercase steps, item 0 is selected at 0 ms, at
                // 300 ms item 0 is unselected and item 1 selected, and at 7800 ms item 25 is
                // unselected.
                if (index > 0) binding.recyclerView.adapter?.notifyItemChanged(index - 1, UNSELECTED)
                // This bound stops the extra last pass from selecting past the end.
                if (index < count) binding.recyclerView.adapter?.notifyItemChanged(index, SELECTED)
            }, index * ANIMATION_DURATION)
        }
    }

    fun onBackButtonClicked(view: View) {
        // Returns to the previous destination, while continue always goes to Home.
        safeFindNavController()?.navigateUp()
    }

    fun onContinueButtonClicked(view: View) {
        view.navigateSafe(FontCompletedFragmentDirections.fontCompletedToHome())
    }
}
