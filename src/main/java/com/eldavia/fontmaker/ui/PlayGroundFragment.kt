/*
 * Shows a card where the user types sample text in the app's typeface, cycles its alignment and
 * background, toggles a watermark and exports the card as an image. Alignment, background, text
 * size and edit mode live in fields that the click handlers change and that exportProperties reads
 * for analytics. Typing goes through a TextWatcher that shrinks, grows or trims the text so it
 * fits the box. Every export starts from binding.container: shareAsImage renders it to a cached
 * PNG off the main thread and passes a content URI to an intent builder, onDownload writes it into
 * MediaStore, and onSnap hands the view to SnapSharer.
 */
package com.eldavia.fontmaker.ui

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.FragmentPlaygroundBinding
import com.eldavia.fontmaker.extensions.appInstalledOrNot
import com.eldavia.fontmaker.extensions.buildPlayStoreIntent
import com.eldavia.fontmaker.extensions.logTag
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.extensions.replaceFileWithView
import com.eldavia.fontmaker.extensions.safeFindNavController
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.ui.alertdialog.AlertDialogInput
import com.eldavia.fontmaker.ui.alertdialog.showAlert
import com.eldavia.fontmaker.utils.instagramBundleId
import com.eldavia.fontmaker.utils.snapchatBundleId
import com.eldavia.fontmaker.utils.tiktokBundleId
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements the Snap completion callback itself; a successful send is ignored and a failed one is
 * only logged.
 */
class PlayGroundFragment : Fragment(), SnapCreativeKitCompletionCallback {

    /**
     * Each case carries its toolbar icon, the horizontal gravity that setAlignment combines with
     * CENTER_VERTICAL, and the label sent with export analytics.
     */
    sealed class Alignment(@DrawableRes val iconRes: Int, val gravity: Int, val label: String) {
        object AlignLeft : Alignment(R.drawable.ic_align_left, Gravity.START, "left")
        object AlignCenter : Alignment(R.drawable.ic_align_center, Gravity.CENTER_HORIZONTAL, "center")
        object AlignRight : Alignment(R.drawable.ic_align_right, Gravity.END, "right")
    }

    /**
     * styleIndex is the value reported to analytics and does not follow the cycle order in
     * onColorSwitch: BackgroundGradientSeven reports 2 while BackgroundGradientThree reports 3.
     * colorRes is the text and hint colour, white unless given.
     */
    sealed class Background(val styleIndex: Int, @DrawableRes val drawableRes: Int, @ColorRes val colorRes: Int = R.color.white) {
        object BackgroundGradientOne : Background(0, R.drawable.background_gradient_one)
        object BackgroundGradientTwo : Background(1, R.drawable.background_gradient_two, R.color.black)
        object BackgroundGradientThree : Background(3, R.drawable.background_gradient_three)
        object BackgroundGradientFour : Background(4, R.drawable.background_gradient_four)
        object BackgroundGradientFive : Background(5, R.drawable.background_gradient_five)
        object BackgroundGradientSix : Background(6, R.drawable.background_gradient_six)
        object BackgroundGradientSeven : Background(2, R.drawable.background_gradient_seven, R.color.fire)
    }

    /**
     * Inflated once per fragment instance with the fragment's own layoutInflater, so
     * onCreateView's inflater and container are not used and a recreated view gets this same root
     * back.
     */
    val binding: FragmentPlaygroundBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentPlaygroundBinding.inflate(layoutInflater)
    }

    private var alignment: Alignment = Alignment.AlignCenter
    private var background: Background = Background.BackgroundGradientOne

    /**
     * Used only when leaving edit mode with empty text, so the placeholder hint shows at 35 rather
     * than at the fitted size.
     */
    private val defaultTextSize = 35f
    /**
     * Starts at the maximum; as text is typed it moves in steps of 2, up to maxTextSize and down
     * while it is above minTextSize, so its lowest value is 15.
     */
    private var currentTextSize = 45f
    private val maxTextSize = 45f
    private val minTextSize = 16f

    /**
     * Starts false, so the screen opens in preview mode; setEditMode is the only writer.
     */
    private var editMode = false
    /**
     * Read by the ad listener as a pending share: when set, the next ad close or ad-show failure
     * clears it and calls shareAsImage with buildInstagramIntent.
     */
    var sharing = false

    /**
     * Both helpers are created on first use and given this fragment.
     */
    private val snapSharer by lazy { SnapSharer(this) }
    private val intentBuilder by lazy { IntentBuilder(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Hands this fragment to the binding as its fragment variable before the root is returned.
        binding.fragment = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdjustManager.sendEvent(view.context, AdjustEventToken.TryFontClicked)
        logEvent("playground_screen", null)

        // Applies the stored state to the new view; editMode, alignment and background live on the
        // fragment, so they survive a view recreation.
        setEditMode(editMode)

        setAlignment(alignment)
        applyBackground(background)
        // The hint is cleared while the field has focus and restored when it loses it.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                binding.editText.hint = null
            } else {
                binding.editText.hint = context?.getString(R.string.playground_fragment_default_content)
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // In edit mode, emptying the field resets the size to the 45 maximum so the next
                // text starts large again.
                if(editMode) {
                    if (s.isNullOrEmpty()) {
                        currentTextSize = maxTextSize
                        binding.editText.textSize = currentTextSize
                    }
                }
                //adjust text size
                val linesCount = binding.editText.let { editText ->
                    editText.height / editText.lineHeight
                }
                val text = s.toString()
                // The range runs to text.length inclusive, so the last pass measures the whole
                // string; each pass either shrinks the size by 2 and retries the next prefix, or
                // trims a character once the minimum size is reached and stops.
                for (index in 0..text.length) {
                    // Measured with the field's paint, whose size follows each textSize change, so
                    // a pass after a shrink measures at the smaller size.
                    val textWidth =
                        binding.editText.paint.measureText(text, 0, index)
                    // linesCount is how many lines of the current line height fit the box, by
                    // integer division (600 px high with 100 px lines gives 6), and the box is
                    // treated as one strip of width times linesCount: 800 px × 6 = 4800 px, so a
                    // prefix wider than 3840 px, or a layout already using more than 6 lines,
                    // counts as overflow.
                    val availableWidth = binding.editText.width * linesCount
                    //adjust text size for line
                    if (textWidth > availableWidth * 0.8 || binding.editText.lineCount > linesCount) {
                        // Input is removed only once the size can no longer drop.
                        if (currentTextSize > minTextSize) {
                            currentTextSize -= 2f
                            binding.editText.textSize = currentTextSize
                            continue
                        }
                        //remove element and set text to view
                        val selectionStart = binding.editText.selectionStart
                        // With a collapsed caret strictly inside the text, e.g. at 3 in "abcdef",
                        // the character before it is removed to give "abdef"; a selection, a caret
                        // at 0 or a caret at the end drops the last character instead.
                        val newText: String = if(selectionStart == binding.editText.selectionEnd && selectionStart < text.length && selectionStart > 0) {
                            text.substring(0, selectionStart - 1) + text.substring(selectionStart)
                        } else {
                            text.dropLast(1)
                        }
                        // setText fires this watcher again, so the shortened text is checked once
                        // more and may be trimmed further; the caret then moves to the end even if
                        // the deletion was in the middle.
                        binding.editText.setText(newText)
                        binding.editText.setSelection(binding.editText.length())
                        break
                    }
                }

                //increase text size
                val realLineCount = s?.let {
                    // lines() splits on line breaks only, so this counts typed lines, not wrapped
                    // ones.
                    s.lines().size
                } ?: binding.editText.lineCount
                // Compared with the layout's line count from the previous call, wrapped lines
                // included: 3 lines last time and 1 typed line now grows the size by 2, one step
                // per change, capped at 45.
                if (realLineCount < lastLineCount && currentTextSize < maxTextSize) {
                    currentTextSize += 2f
                    binding.editText.textSize = currentTextSize
                }
                // Saved after any shrink or trim above, for the next call's comparison.
                lastLineCount = binding.editText.lineCount
            }

        })

        // Focus is cleared so the hint shows on first display; the typeface is whatever
        // FontManager returns for this context.
        binding.editText.clearFocus()
        binding.editText.typeface = FontManager.getTypeface(requireContext())

        (activity as? SplashActivity)?.appInteractor?.appListener = object : AppInteractor.AppListener {
            // The listener is installed only when the host activity is a SplashActivity with an
            // appInteractor; a reward needs no action here.
            override fun onUserEarnedReward() {}

            override fun onAdClosed() {
                if(sharing) {
                    sharing = false
                    shareAsImage { intentBuilder.buildInstagramIntent(it) }
                }
            }

            // As in onAdClosed, the pending share is cleared so a later ad close does not share again.
            override fun onAdFailedToShow() {
                if(sharing) {
                    sharing = false
                    shareAsImage { intentBuilder.buildInstagramIntent(it) }
                }
            }
        }
    }

    override fun onSendSuccess() {}

    /**
     * Failures are only logged; nothing is shown to the user.
     */
    override fun onSendFailed(error: SnapCreativeKitSendError?) = logSnapError(error)

    /**
     * Props are copied into a HashMap for AnalyticsManager.send; null props stay null.
     */
    private fun logEvent(name: String, props: Map<String, Any?>?) = AnalyticsManager.send(requireContext(), name, props?.let { HashMap(it) })

    fun logSnapError(error: SnapCreativeKitSendError?) {
        Log.e(
            PlayGroundFragment::class.java.logTag(),
            "Unable to share with Snap " + error?.name
        )
    }

    /**
     * CENTER_VERTICAL is always kept, so only the horizontal placement changes.
     */
    private fun setAlignment(alignment: Alignment) {
        this.alignment = alignment
        binding.alignment.setImageResource(alignment.iconRes)
        binding.editText.gravity = Gravity.CENTER_VERTICAL or alignment.gravity
    }

    fun applyBackground(background: Background) {
        this.background = background
        binding.container.setBackgroundResource(background.drawableRes)
        // Text and hint both take the background's colour.
        val color: Int = ContextCompat.getColor(requireContext(), background.colorRes)
        binding.editText.setTextColor(color)
        binding.editText.setHintTextColor(color)
    }

    /**
     * Entering edit mode shows only the alignment and done controls, focuses the field, asks for
     * the soft keyboard and restores the fitted size; leaving it shows close, colour switch and
     * edit, drops focus and restores the hint.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        binding.close.isVisible = !editMode
        binding.colorSwitch.isVisible = !editMode
        binding.edit.isVisible = !editMode
        binding.alignment.isVisible = editMode
        binding.done.isGone = !editMode
        if (editMode) {
            requireActivity().let { activity ->
                binding.editText.let { editText ->
                    editText.requestFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                    editText.textSize = currentTextSize
                    editText.hint = null
                }
            }
        } else {
            binding.editText.let { editText ->
                editText.clearFocus()
                val text = editText.text
                // Empty text shows the placeholder at 35; otherwise the fitted size is kept.
                editText.textSize = text?.let { if(it.isEmpty()) defaultTextSize else currentTextSize } ?: defaultTextSize
                binding.editText.hint = getString(R.string.playground_fragment_default_content)
            }
        }
    }

    /**
     * Starts at 0, so the first text change cannot trigger the grow step.
     */
    private var lastLineCount = 0
    /**
     * Holds in-flight share pipelines; disposed in onDestroy, after which RxJava disposes any
     * newly added one at once.
     */
    private val shareDisposables = CompositeDisposable()

    /**
     * Renders binding.container, writes it as images/shared_image.png in the cache directory,
     * overwriting the previous one, turns the file into a FileProvider content URI and, on the
     * main thread, starts the intent that buildIntent makes from it.
     */
    fun shareAsImage(buildIntent: (uri: Uri) -> Intent) {
        shareDisposables.add(Single
            .fromCallable {
                // Drawn on the calling (main) thread. The bitmap takes the container's measured size,
                // so the container must already have been measured; a zero width or height makes
                // createBitmap throw.
                val bitmap = Bitmap.createBitmap(
                    binding.container.measuredWidth,
                    binding.container.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                // Laying the container out at its measured size before drawing makes it draw from
                // 0,0 into the bitmap.
                Canvas(bitmap).apply {
                    binding.container.let {
                        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                    }
                    binding.container.draw(this)
                }
                bitmap
            }
            .observeOn(Schedulers.io())
            .map { bitmap ->
                val imagesFolder = File(requireContext().cacheDir, "images")
                // Stays null when writing fails, and then the subscriber starts nothing.
                var uri: Uri? = null

                try {
                    imagesFolder.mkdirs()
                    val file = File(imagesFolder, "shared_image.png")

                    // PNG is lossless, so the quality argument 90 has no effect; use closes the
                    // stream even if compress throws.
                    FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                        outputStream.flush()
                    }
                    // The authority is the package name plus ".fileprovider" and must match the
                    // FileProvider declared for the app, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        file
                    )
                } catch (e: IOException) {
                    Log.e(
                        PlayGroundFragment::class.java.logTag(),
                        "IOException while trying to write file for sharing: " + e.message
                    )
                }

                // Only second is read by the subscriber; first just mirrors whether a URI exists.
                return@map Pair(uri != null, uri)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                result.second?.let {
                    try {
                        // A failure here, such as no activity handling the intent, is logged, not
                        // shown.
                        startActivity(buildIntent(it))
                    } catch (e: Exception) {
                        Log.e(
                            PlayGroundFragment::class.java.logTag(),
                            "Unable to start intent " + e.message
                        )
                    }
                }
            }, { Log.e(PlayGroundFragment::class.java.logTag(), "Unable to share the image " + it.message) }))
    }

    /**
     * Disposing here drops a share still rendering or writing, so no intent is started once the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        shareDisposables.dispose()
        super.onDestroy()
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * has_watermark is true only when the watermark's alpha is exactly 1, one of the two values
     * onWatermark sets.
     */
    private fun exportProperties() = mapOf(
        "n_char" to binding.editText.length(),
        "background_index" to background.styleIndex,
        "has_watermark" to (binding.watermark.alpha == 1.0f),
        "alignment" to alignment.label
    )

    fun onAlignment(view: View) {
        logEvent("playgroundAlignment_button", null)
        hideKeyboard()
        // Cycles in declaration order, starting from the centred default
        setAlignment(when (alignment) {
            Alignment.AlignCenter -> Alignment.AlignRight
            Alignment.AlignRight -> Alignment.AlignLeft
            Alignment.AlignLeft -> Alignment.AlignCenter
        })
    }

    fun onColorSwitch(view: View) {
        // total_count is fixed at 7, the number of Background cases.
        logEvent("playgroundBackground_button", mapOf("current_index" to background.styleIndex, "total_count" to 7))
        hideKeyboard()
        // Cycle to the next of the seven backgrounds
        applyBackground(when (background) {
            Background.BackgroundGradientOne -> Background.BackgroundGradientTwo
            Background.BackgroundGradientTwo -> Background.BackgroundGradientThree
            Background.BackgroundGradientThree -> Background.BackgroundGradientFour
            Background.BackgroundGradientFour -> Background.BackgroundGradientFive
            Background.BackgroundGradientFive -> Background.BackgroundGradientSix
            Background.BackgroundGradientSix -> Background.BackgroundGradientSeven
            Background.BackgroundGradientSeven -> Background.BackgroundGradientOne
        })
    }

    fun onEdit(view: View) {
        logEvent("playgroundFont_button", null)
        hideKeyboard()
        setEditMode(true)
    }

    fun onDone(view: View) {
        logEvent("playgroundDone_button", null)
        hideKeyboard()
        setEditMode(false)
    }

    fun onClose(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.TryFontClosed)
        logEvent("playgroundClose_button", null)
        hideKeyboard()
        // Ask before leaving when anything differs from the initial state
        if (!binding.editText.text.isNullOrEmpty() || background != Background.BackgroundGradientOne || alignment != Alignment.AlignCenter) {
            logEvent("discardFontChanges_alert", null)
            // The positive action navigates up and returns true; cancel and dismiss do nothing, so
            // the user stays on the screen.
            showAlert(AlertDialogInput.DiscardFont(onPositive = { safeFindNavController()?.navigateUp(); true }, onNegative = {}, onDismiss = {}))
            return
        }
        // With no changes the screen closes without asking.
        safeFindNavController()?.navigateUp()
    }

    fun onWatermark(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.TryFontWatermarksClicked)
        val isAllowed = PremiumManager.getInstance(requireContext()).isPremium()
        // An alpha of 0 means the watermark is currently hidden and this tap would show it.
        logEvent(if (view.alpha == 0.0f) "playgroundWatermarkShow_button" else "playgroundWatermarkHide_button", mapOf("is_allowed" to isAllowed))
        if (isAllowed) {
            // Each of the two views flips between alpha 0 and 1 based on its own current value.
            for (watermarkView in listOf(binding.watermark, binding.watermarkClose)) {
                watermarkView.alpha = if (watermarkView.alpha == 0.0f) 1.0f else 0.0f
            }
        } else {
            // Users without premium cannot toggle the watermark; they see the paywall instead.
            view.navigateSafe(PlayGroundFragmentDirections.toSubscription())
        }
        hideKeyboard()
    }

    fun onInsta(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SocialShare)
        AdjustManager.sendEvent(view.context, AdjustEventToken.ShareInstagram)
        // is_installed is only reported; the share is attempted whether or not the app is
        // installed.
        logEvent("playgroundInsta_button", exportProperties() + ("is_installed" to requireContext().appInstalledOrNot(instagramBundleId)))
        hideKeyboard()
        shareAsImage { intentBuilder.buildInstagramIntent(it) }
    }

    fun onTikTok(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SocialShare)
        AdjustManager.sendEvent(view.context, AdjustEventToken.ShareTiktok)
        // As with onInsta, installation is only reported and the share always runs.
        logEvent("playgroundTikTok_button", exportProperties() + ("is_installed" to requireContext().appInstalledOrNot(tiktokBundleId)))
        hideKeyboard()
        shareAsImage { intentBuilder.buildTikTokIntent(it) }
    }

    fun onSnap(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.SocialShare)
        AdjustManager.sendEvent(view.context, AdjustEventToken.ShareSnapchat)
        val isInstalled = requireContext().appInstalledOrNot(snapchatBundleId)
        logEvent("playgroundSnap_button", exportProperties() + ("is_installed" to isInstalled))
        hideKeyboard()
        // If Snapchat is missing, the user is sent to the store and nothing is rendered or shared.
        if (!isInstalled) {
            try {
                startActivity(snapchatBundleId.buildPlayStoreIntent())
            } catch (e: Exception) {
                Log.e(PlayGroundFragment::class.java.logTag(), "Unable to start intent " + e.message)
            }
            return
        }
        // The app is installed at this point; SnapSharer gets the container view itself rather
        // than a rendered file.
        snapSharer.share(binding.container)
    }

    fun onDownload(view: View) {
        logEvent("playgroundDownload_button", exportProperties())
        hideKeyboard()
        // The rendered card is saved into the shared pictures collection. Before Android 10 this
        // needs the storage permission; without it the failure is only logged.
        val resolver = requireContext().contentResolver
        val values = ContentValues().apply {
            // The name comes from the current time in milliseconds, so saves made at different
            // moments get different names.
            put(MediaStore.Images.Media.DISPLAY_NAME, "font_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        try {
            // insert returns null when the row cannot be created; then nothing is written and no
            // toast appears.
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)?.let { uri ->
                resolver.openOutputStream(uri)?.use { replaceFileWithView(binding.container).inputStream().use { input -> input.copyTo(it) } }
                Toast.makeText(requireContext(), R.string.playground_image_saved, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e(PlayGroundFragment::class.java.logTag(), "Unable to save the image " + e.message)
        }
    }
}
