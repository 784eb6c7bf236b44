/*
 * Lets the user draw each step of the current font type on a signature pad while a strip of
 * letters shows progress, then saves the letters and generates the font. FontManager holds the
 * shared state: currentFontType supplies the steps, currentFontStep is the letter being drawn, and
 * nextStep and deleteStep change it. The adapter only mirrors that state through selectedPosition,
 * selectItemAt and refreshItemAt. A validated drawing has its SVG stroke colour rewritten, may
 * first need a rewarded ad, then either refreshes the current item or moves the strip. Saving
 * writes the drawn letters, then runs generation on an io thread until the view is destroyed.
 */
package com.eldavia.fontmaker.ui.font_creation

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.databinding.FragmentFontCreationBinding
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.ad.AppLovinManager
import com.eldavia.fontmaker.models.font.DrawnLetter
import com.eldavia.fontmaker.models.font.FontType
import com.eldavia.fontmaker.ui.alertdialog.AlertDialogInput
import com.eldavia.fontmaker.ui.alertdialog.showAlert
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Draws the steps of FontManager.currentFontType one by one on the SignaturePad, then generates the font.
 */
class FontCreationFragment : Fragment() {

    companion object {
        /**
         * Duration handed to FontCreationItemAnimator for the strip's item changes.
         */
        const val ANIMATION_DURATION = 300L
    }

    private lateinit var binding: FragmentFontCreationBinding
    /**
     * Read from the fragment arguments in onCreateView. canClose decides whether the close button
     * shows. isEdition true skips both the ad counting and the rewarded ads.
     */
    private lateinit var args: FontCreationFragmentArgs
    private lateinit var adapter: FontCreationAdapter
    /**
     * Subscription of the latest generateFont call. It is null until Save is pressed, and each
     * retry replaces it.
     */
    private var generation: Disposable? = null

    /** Set once a step is validated or deleted here; closing then asks before discarding. */
    private var hasChanges = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        args = FontCreationFragmentArgs.fromBundle(requireArguments())
        binding = FragmentFontCreationBinding.inflate(inflater, container, false)
        binding.fragment = this
        binding.closeButton.visibility = if (args.canClose) View.VISIBLE else View.INVISIBLE

        // When the user taps a step, the callback makes it FontManager's current step and moves
        // the strip from the adapter's selected position to the tapped index.
        val steps = FontManager.currentFontType.steps
        adapter = FontCreationAdapter(steps) { fontStep, index, selectedPosition ->
            FontManager.currentFontStep = fontStep
            moveStrip(selectedPosition, index)
        }
        // Selects the step whose default text matches the current step. indexOfFirst yields -1
        // when no step matches.
        adapter.selectedPosition = steps.indexOfFirst { it.default == FontManager.currentFontStep?.default }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = FontCreationItemAnimator(ANIMATION_DURATION)
        // Jumps without animation, so the strip opens on the selected step.
        binding.recyclerView.scrollToPosition(adapter.selectedPosition)
        binding.centeredDefault.text = FontManager.currentFontStep?.default
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // adjustEvent picks the displayed event for the current type, for example
        // CreateFontNumberDisplayed for FontType.Numbers.
        AdjustManager.sendEvent(view.context, FontManager.currentFontType.adjustEvent(
            AdjustEventToken.CreateFontLowercaseDisplayed, AdjustEventToken.CreateFontUppercaseDisplayed,
            AdjustEventToken.CreateFontNumberDisplayed, AdjustEventToken.CreateFontSpecialDisplayed))
    }

    override fun onDestroyView() {
        // Disposing before super stops the success and error callbacks, which use binding and
        // view, from running after the view is gone.
        generation?.dispose()
        super.onDestroyView()
    }

    /**
     * Nothing happens for an empty pad. A drawing that reaches the pad's edge is refused, and the
     * dialog offers to clear the pad. Otherwise the drawing is validated, after a rewarded ad when
     * a new font needs one.
     */
    fun onValidButtonClicked(view: View) {
        if (binding.signaturePad.isEmpty) return
        if (binding.signaturePad.transparentSignatureBitmap.touchesSides()) {
            showAlert(AlertDialogInput.DrawnHitSideError { binding.signaturePad.clear(); true })
            return
        }
        // Every rewardedAdLetterInterval-th added letter is unlocked by a rewarded ad.
        if (!args.isEdition && AppLovinManager.isLoadRewardAdsAddLetterNeeded(view.context)) {
            // The progress bar covers the ad load. validate runs only when the callback reports a
            // reward, so a skipped ad leaves the drawing on the pad unvalidated.
            binding.validProgressBar.visibility = View.VISIBLE
            AppLovinManager.loadRewardAds { rewarded ->
                binding.validProgressBar.visibility = View.GONE
                if (rewarded) validate(view.context)
            }
        } else validate(view.context)
    }

    /**
     * Clears the pad at once. FontManager.deleteStep calls back with the position of the affected
     * item, which is then rebound and counts as a change.
     */
    fun onDeleteButtonClicked(view: View) {
        binding.signaturePad.clear()
        FontManager.deleteStep { position ->
            hasChanges = true
            adapter.refreshItemAt(position)
        }
    }

    fun onCloseButtonClicked(view: View) {
        // With changes, leaving needs confirmation. Confirming resets the current font type in
        // FontManager before navigating home. Cancelling or dismissing keeps the screen as it is.
        if (hasChanges) {
            showAlert(AlertDialogInput.DiscardFont(
                onPositive = {
                    FontManager.resetCurrentFont(view.context, FontManager.currentFontType)
                    close(view)
                    true
                },
                onNegative = {},
                onDismiss = {}
            ))
        } else close(view)
    }

    /**
     * Letters are stored through saveCurrentDrawnLetters before generateFont starts, so a failed
     * generation does not lose them.
     */
    fun onSaveButtonClicked(view: View) {
        AdjustManager.sendEvent(view.context, FontManager.currentFontType.adjustEvent(
            AdjustEventToken.CreateFontLowercaseSaveClicked, AdjustEventToken.CreateFontUppercaseSaveClicked,
            AdjustEventToken.CreateFontNumberSaveClicked, AdjustEventToken.CreateFontSpecialSaveClicked))
        FontManager.saveCurrentDrawnLetters(view.context)
        generateFont(view)
    }

    /**
     * Counts the added letter toward the ad interval (new fonts only) and marks a change. It then
     * hands the pad's SVG to FontManager.nextStep, which returns the item to leave and the item to
     * go to.
     */
    private fun validate(context: Context) {
        if (!args.isEdition) AppLovinManager.increaseAdsAddLetterCount(context)
        hasChanges = true
        // SignaturePad writes stroke="black"; the adapters turn "#000000" strokes white.
        val svg = binding.signaturePad.signatureSvg.replace("stroke=\"black\"", "stroke=\"#000000\"")
        val (fromPosition, toPosition) = FontManager.nextStep(DrawnLetter(svg))
        // With -1 as the target, the selection stays where it is: only the from item is rebound to
        // show its drawing, and the pad is cleared.
        if (toPosition == -1) {
            adapter.refreshItemAt(fromPosition)
            binding.signaturePad.clear()
        } else moveStrip(fromPosition, toPosition)
    }

    /** The old step is rebound (with its drawing), the new one is selected and gets a clear pad. */
    private fun moveStrip(fromPosition: Int, toPosition: Int) {
        adapter.selectedPosition = toPosition
        adapter.selectItemAt(toPosition, fromPosition)
        binding.recyclerView.smoothScrollToPosition(toPosition)
        // Reads FontManager.currentFontStep, so the caller must set the new step before calling
        // moveStrip.
        binding.centeredDefault.text = FontManager.currentFontStep?.default
        binding.signaturePad.clear()
    }

    private fun close(view: View) {
        AdjustManager.sendEvent(view.context, FontManager.currentFontType.adjustEvent(
            AdjustEventToken.CreateFontLowercaseClosed, AdjustEventToken.CreateFontUppercaseClosed,
            AdjustEventToken.CreateFontNumberClosed, AdjustEventToken.CreateFontSpecialClosed))
        view.navigateSafe(FontCreationFragmentDirections.fontCreationToHome())
    }

    /**
     * Shows the loader and runs FontManager.generateFont on an io thread, handling the result on
     * the main thread. Success hides the loader and opens the completed screen. An error hides it
     * and offers a retry that calls this method again.
     */
    private fun generateFont(view: View) {
        binding.loaderView.visibility = View.VISIBLE
        generation = FontManager.generateFont(view.context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.loaderView.visibility = View.GONE
                view.navigateSafe(FontCreationFragmentDirections.fontCreationToFontCompleted())
            }, {
                binding.loaderView.visibility = View.GONE
                showAlert(AlertDialogInput.CreateFontError { generateFont(view); true })
            })
    }

    /** A stroke touching the pad's border leaves a pixel on its first or last row or column. */
    private fun Bitmap.touchesSides(): Boolean =
        (0 until width).any { getPixel(it, 0) != 0 || getPixel(it, height - 1) != 0 } ||
            (0 until height).any { getPixel(0, it) != 0 || getPixel(width - 1, it) != 0 }
}

/** The CreateFont* Adjust events exist once per font type. */
internal fun FontType.adjustEvent(
    lowercase: AdjustEventToken, uppercase: AdjustEventToken, numbers: AdjustEventToken, specials: AdjustEventToken
): AdjustEventToken = when (this) {
    is FontType.Lowercase -> lowercase
    is FontType.Uppercase -> uppercase
    is FontType.Numbers -> numbers
    is FontType.Specials -> specials
}
