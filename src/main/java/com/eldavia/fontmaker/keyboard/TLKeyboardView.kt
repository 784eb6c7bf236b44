/*
 * Builds an on-screen keyboard whose keys type into editText while mirroring every edit into
 * editTextImage at the same index, then on Send renders editTextImage to a PNG and hands its
 * content URI on. Letter and symbol panels reuse views named key0, key1 and so on, relabelled at
 * runtime by setQwertyKeyboard and setupNumberKeyboard, and toggleKeyboardMode switches between
 * them using abcMode. onSendClicked decides from premium status, a first-send preference and ad
 * availability whether the Listener gets the image now, an ad screen is launched, or a premium
 * redirect opens. updateSendButtonText reads the same preference and ad checks, so it runs after
 * each send.
 */
package com.eldavia.fontmaker.keyboard

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.ViewKeyboardBinding
import com.eldavia.fontmaker.extensions.toPx
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.EmojiManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.HapticFeedbackManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.RedirectDestination
import com.eldavia.fontmaker.managers.SharedPrefsManager
import com.eldavia.fontmaker.managers.ad.AdState
import com.eldavia.fontmaker.managers.ad.InterstitialCallback
import com.eldavia.fontmaker.managers.ad.InterstitialManager
import com.eldavia.fontmaker.ui.SplashActivity
import com.eldavia.fontmaker.utils.BitmapUtils
import com.eldavia.fontmaker.utils.FileUtils

import java.util.Date

import kotlin.math.max
import kotlin.math.min


/**
 * Custom keyboard panel: a QWERTY layout, a number layout and an emoji list, over a text field
 * whose contents are mirrored into editTextImage and rendered as a PNG when Send is tapped.
 */
class TLKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Only ever set to true in this code; both onSendClicked and updateSendButtonText take the ad
     * path only while it is true.
     */
    private var adEnabled = true

    /**
     * Kept as a field so onEmojiCategoryClick can scroll the emoji list to a category.
     */
    val emojiLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children; it is declared
     * above the init block because initializers run in order and init reads binding.
     */
    private val binding: ViewKeyboardBinding = ViewKeyboardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Current letter case; setQwertyKeyboard changes it and relabels keys,
     * setQwertyKeyboardUppercase changes it alone.
     */
    private var qwertyUppercase = false

    private val createdAt = Date()

    companion object {
        // Position maps to view id in the standard panel: index 0 "q" labels key0, index 19 "z"
        // labels key19, 26 keys in all.
        val qwertyKeys = listOf(
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "z", "x", "c", "v", "b", "n", "m"
        )

        // Sixteen symbols plus "1" to "9" make 25 labels for key0..key24, so key0 shows "0" and
        // key16 shows "1".
        val numberKeys = listOf("0", "-", "/", ":", ";", "(", ")", "$", "&", "@", "\"",
            ".", ",", "?", "!", "'") + ('1'..'9').map { it.toString() }

        // Also 25 entries, so it fills exactly the same key0..key24 views as numberKeys.
        val symbolKeys = listOf(
            "[", "]", "{", "}", "#", "%", "^", "*", "+", "=",
            "_", "\\", "|", "~", "<", ">", "€", "£", "¥", "•",
            ".", ",", "?", "!", "'"
        )

        // Static, so it reaches the instance through keyboardView; the caps listener set in init
        // calls it too.
        @JvmStatic
        fun onShiftClicked(keyboardView: TLKeyboardView, view: View) {
            view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            // Flipping the flag relabels all 26 letter keys; each click listener inserts the label
            // shown at click time.
            keyboardView.setQwertyKeyboard(uppercase = !keyboardView.qwertyUppercase)
        }
    }

    private var numbersReady = false

    /**
     * False while init runs and set to true at its end; when true, the next toggleKeyboardMode
     * shows the symbol panel.
     */
    private var abcMode = false

    /**
     * True while symbolKeys are laid out; keySwitch uses it to pick the other set.
     */
    private var symbolsShown = false

    init {
        val viewModel = TLKeyboardViewModel()

        // Load the emoji categories from the bundled asset
        EmojiManager.init(context)

        binding.apply {
            keyboardView = this@TLKeyboardView
            setViewModel(viewModel)
            emojiRecyclerView.layoutManager = emojiLayoutManager
            // The adapter's first callback argument is ignored; the emoji is inserted at the
            // cursor in both fields.
            emojiRecyclerView.adapter = EmojiCategoryAdapter(EmojiManager.emojiCategories) { _, emoji -> insertText(emoji) }

            // Only editText is watched: Send is enabled and the clear button shown only while it
            // has text.
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val isEmpty = s.isNullOrEmpty()
                    sendButton.isEnabled = !isEmpty
                    clearTextZoneButton.visibility = if (isEmpty) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            editText.clearFocus()

            // Each of the three delete keys gets its own RepeatListener; every callback it
            // reports, first or repeated, runs onDeleteClicked.
            listOf(keyboardStandard.delete, keyboardSymbols.keyBackSpace, emojiDelete)
                .forEach {
                    it.setOnTouchListener(RepeatListener(400, 50, object : RepeatListener.OnRepeatListener {
                        override fun onClick(view: View, isRepeat: Boolean) = onDeleteClicked(view)
                    }))
                }

            smileyButton.setOnClickListener { emojiKeyboard.visibility = View.VISIBLE }
            // Hides the emoji panel; when abcMode is false the symbol panel is showing, so
            // toggling returns to letters.
            abcButton.setOnClickListener {
                emojiKeyboard.visibility = View.GONE
                if (!abcMode) toggleKeyboardMode()
            }
            keyboardStandard.caps.setOnClickListener { onShiftClicked(this@TLKeyboardView, it) }

            // Apply the current letter case
            setQwertyKeyboard(uppercase = qwertyUppercase)

            // Alternates the symbol panel between the two 25-key sets.
            keyboardSymbols.keySwitch.setOnClickListener { setupNumberKeyboard(if (symbolsShown) numberKeys else symbolKeys) }
        }
        updateSendButtonText()

        // Set last, so the first toggle after construction shows symbols and labels keySwitch123
        // "ABC".
        abcMode = true
    }

    /**
     * Draws editTextImage over the background colour, compresses it to PNG at quality 100 with a
     * 200dp target converted to pixels, overwrites "<fontName>.png", and returns a content URI
     * whose authority is the package name plus ".fileprovider".
     */
    private fun getImageUri(): Uri {
        val destSize = 200f.toPx(context)

        val bitmap = BitmapUtils.createBitmapFromView(binding.editTextImage, BitmapUtils.getBackgroundColor(context))

        val imageData = BitmapUtils.getBytesFromCompressedBitmap(bitmap, destSize, 100, Bitmap.CompressFormat.PNG)

        val fontName = FontManager.font.fontName
        val file = FileUtils.replaceFileWithBytes(context, "$fontName.png", imageData)
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    }

    private fun getTypeFace(): Typeface? {
        return FontManager.getTypeface(context)
    }

    /**
     * Ids are resolved by name at runtime, so the standard panel needs key0..key25; a missing name
     * resolves to id 0, findViewById returns null, and setting its text throws.
     */
    private fun setQwertyKeyboard(uppercase: Boolean) {
        qwertyUppercase = uppercase
        qwertyKeys.forEachIndexed { index, key ->
            val label = if (uppercase) key.uppercase() else key.lowercase()
            val viewId = resources.getIdentifier("key$index", "id", context.packageName)
            val keyView = binding.keyboardStandard.root.findViewById<TextView>(viewId)
            keyView.text = label
            keyView.setOnClickListener { insertText(keyView.text) }
        }
    }

    var listener: Listener? = null

    var openFromThisApp: Boolean = false

    interface Listener {
        fun onImageReady(uri: Uri): Boolean
        fun onRewardRequired()
    }

    /**
     * Records the case only; labels keep the old case until setQwertyKeyboard next runs, for
     * example when toggling back to letters.
     */
    fun setQwertyKeyboardUppercase(uppercase: Boolean) {
        qwertyUppercase = uppercase
    }

    /**
     * Deletes from both fields at the same indices, so they stay aligned only while they hold the
     * same text.
     */
    fun onDeleteClicked(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        with(binding) {
            val txt = editText.text
            if (txt.isNotEmpty()) {
                // Clamped to 0, so with the cursor at 0 the first character is what gets checked.
                val idx = max(0, editText.selectionEnd - 1)
                // Text wrapped in invisible separators (U+2063) is deleted as a whole
                if (editText.text[idx] == '\u2063') {
                    val inputToDelete = editText
                    val inputReference: Editable = editText.text
                    val imageField = editTextImage

                    val endIdx = inputToDelete.selectionEnd
                    var separatorIdx = -1
                    for (i in endIdx - 2 downTo 0) {
                        if (inputReference[i] == '\u2063') {
                            separatorIdx = i
                            break
                        }
                    }

                    val indexToDeleteFrom = separatorIdx
                    if (indexToDeleteFrom > -1) {
                        // Each field is bounds-checked on its own, so a shorter editTextImage is
                        // skipped rather than throwing.
                        if (endIdx <= inputReference.length) {
                            inputReference.delete(indexToDeleteFrom, endIdx)
                        }
                        if (endIdx <= imageField.text.length) {
                            imageField.text.delete(indexToDeleteFrom, endIdx)
                        }
                    }
                    return
                }

                val inputToDelete = editText
                val inputReference: Editable = editText.text
                val imageField = editTextImage

                // Plain backspace: removes the one char before selectionStart; at position 0
                // nothing happens.
                val indexToDeleteFrom = inputToDelete.selectionStart
                if (indexToDeleteFrom > 0) {
                    if (indexToDeleteFrom <= inputReference.length) {
                        inputReference.delete(indexToDeleteFrom - 1, indexToDeleteFrom)
                    }
                    if (indexToDeleteFrom <= imageField.text.length) {
                        imageField.text.delete(indexToDeleteFrom - 1, indexToDeleteFrom)
                    }
                }
            }
        }
    }

    fun onEmojiCategoryClick(view: View, index: Int) {
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        // Puts category index at the list's left edge; an index past the list gives a null title
        // through getOrNull.
        emojiLayoutManager.scrollToPositionWithOffset(index, 0)
        binding.emojiCategoryTitle.text = EmojiManager.emojiCategories.getOrNull(index)?.category
    }

    fun insertText(text: CharSequence) {
        with(binding) {
            // selectionStart is -1 without a cursor, hence the clamp to 0; in editTextImage the
            // index is also capped at its length.
            val idx = max(0, editText.selectionStart)
            editText.text.insert(idx, text)
            editTextImage.text.insert(min(idx, editTextImage.text.length), text)
        }
    }

    fun onSpaceClicked(view: View) {
        HapticFeedbackManager.click(view)
        // Only editText's visibility decides this; both fields get the space at their end.
        if (binding.editText.visibility == View.VISIBLE) {
            // Appends at the end of both fields regardless of where the cursor is.
            binding.editText.text.append(" ")
            binding.editTextImage.text.append(" ")
        }
    }

    fun onReturnClicked(view: View) {
        HapticFeedbackManager.click(view)
        if (binding.editText.visibility == View.VISIBLE) {
            // Also appends at the end, ignoring the cursor, like the space key.
            binding.editText.append("\n")
            binding.editTextImage.text.append("\n")
        }
    }

    fun onHelpClick(view: View) {
        AdjustManager.sendEvent(context, AdjustEventToken.KeyboardHelpClicked)
        HapticFeedbackManager.click(view)
        AnalyticsManager.send(context, "keyboardHelp_button")
        openRedirect(RedirectDestination.ToUsingTheKeyboard)
    }

    fun on123Clicked(view: View) {
        HapticFeedbackManager.click(view)
        toggleKeyboardMode()
    }

    fun clearTextZone(view: View) {
        AnalyticsManager.send(context, "keyboardClear_button")
        HapticFeedbackManager.click(view)
        // Both fields are emptied; the watcher on editText then disables Send and hides the clear
        // button.
        binding.editText.text.clear()
        binding.editText.clearFocus()
        binding.editTextImage.text.clear()
        binding.editTextImage.clearFocus()
    }

    fun sendTextZoneAsImage(view: View) = onSendClicked(view)

    fun onCreateFontClick(view: View) {
        HapticFeedbackManager.click(view)
        AnalyticsManager.send(context, "keyboardCreate_button")
        openRedirect(RedirectDestination.ToCreateFont)
    }

    /**
     * A null typeface hides editText and shows createFontFirst; space and return check editText's
     * visibility, so they then do nothing.
     */
    fun updateTypeface() {
        val typeFace = getTypeFace()
        with(binding) {
            if (typeFace != null) {
                editText.typeface = getTypeFace()
                editTextImage.typeface = getTypeFace()
                editText.visibility = View.VISIBLE
                createFontFirst.visibility = View.GONE
                return
            }
            editText.visibility = View.GONE
            createFontFirst.visibility = View.VISIBLE
        }
    }

    fun onSendClicked(view: View) {
        AdjustManager.sendEvent(context, AdjustEventToken.KeyboardCopyClicked)
        AnalyticsManager.send(context, "keyboardCopy_button")
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        // The PNG is written before any branch, including the ad and premium-redirect paths.
        val uri = getImageUri()

        // Premium users with a font get the URI at once and never touch the first-send flag.
        if (PremiumManager.getInstance(context).isPremium() && getTypeFace() != null) {
            listener?.onImageReady(uri)
        } else {
            val manager = SharedPrefsManager.getInstance(context)
            val isFirstClick = manager.prefs.getBoolean("isFirstSendOnKeyboard", true)
            // Reached by non-premium users, or premium users without a font. The very first such
            // send skips ads; later ones take the ad path while adEnabled is true.
            if (!isFirstClick && adEnabled) {
                val interstitialAd = InterstitialManager.getInstance()
                if (InterstitialManager.canShow(context)) {
                    val fullScreenContentCallback = InterstitialCallback(
                        interstitialAd,
                        this@TLKeyboardView,
                        uri
                    )

                    // Only one pending callback at a time: if one is stored or an ad is loading,
                    // this send does nothing further.
                    if (interstitialAd.pendingCallback == null && !AdState.adLoading) {
                        interstitialAd.pendingCallback = fullScreenContentCallback

                        SharedPrefsManager.getInstance(context).set(true, "removeInterstitialAds")
                        if (PremiumManager.getInstance(context).isPremium()) {
                            // Already ad-free: drop the pending callback and run it right away
                            interstitialAd.pendingCallback = null
                            // The URI travels in the stored callback; here it runs directly
                            // instead of after an ad.
                            fullScreenContentCallback.invoke()
                        } else {
                            listener?.onRewardRequired()
                            run {
                                val fullScreenAdIntent =
                                    Intent(context, SplashActivity::class.java)
                                fullScreenAdIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                )
                                fullScreenAdIntent.putExtra(
                                    "extra_keyboard_reward_ad",
                                    true
                                )

                                // Starts SplashActivity with the reward extra; the callback stays
                                // stored in interstitialAd.pendingCallback.
                                context.startActivity(fullScreenAdIntent)
                            }
                        }
                    }
                } else {
                    // No ad can be shown, so the user is sent to the premium screen instead of
                    // receiving the image.
                    openRedirect(RedirectDestination.ToPremium)
                }
            } else {
                // First send: the image goes out only if a font exists.
                if (getTypeFace() != null) {
                    listener?.onImageReady(uri)
                    adEnabled = true
                }
            }
            // Cleared after every non-premium send, so only the first one bypasses the ad path.
            manager.set(false, "isFirstSendOnKeyboard")
        }

        // Refreshed because the first-send flag may just have changed.
        updateSendButtonText()
    }

    fun setupNumberKeyboard(keys: List<String> = numberKeys) {
        numbersReady = false
        // Lists are compared by content; keySwitch then shows the name of the other set, "123"
        // while symbols are up.
        symbolsShown = keys == symbolKeys
        binding.keyboardSymbols.keySwitch.text = if (symbolsShown) "123" else "#+="
        binding.run {
            keys.forEachIndexed { index, key ->
                val viewId =
                    resources.getIdentifier("key$index", "id", context.packageName)
                val keyView = keyboardSymbols.root.findViewById<TextView>(viewId)
                keyView.text = key
                keyView.setOnClickListener { insertText(keyView.text) }
            }
        }
    }

    /**
     * Opens SplashActivity by explicit component name with the enum's name as an extra; NEW_TASK
     * lets the start succeed from a non-Activity context.
     */
    fun openRedirect(destination: RedirectDestination) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)
            setComponent(
                ComponentName(
                    context.packageName,
                    "${context.packageName}.ui.SplashActivity"
                )
            )
            putExtra("redirect_destination", destination.name)
        }
        context.startActivity(intent)
    }

    fun updateSendButtonText() {
        val manager = SharedPrefsManager.getInstance(context)
        val isFirstClick = manager.prefs.getBoolean("isFirstSendOnKeyboard", true)
        InterstitialManager.getInstance()
        // Uses the same three conditions as the ad branch in onSendClicked, so the label announces
        // an ad only when a send would take that path.
        binding.sendButton.text = if (
            InterstitialManager.canShow(getContext())
            && !isFirstClick
            && adEnabled
        ) {
            getContext().getString(R.string.keyboard_send_with_ad)
        } else  {
            getContext().getString(R.string.keyboard_send)
        }
    }
    fun toggleKeyboardMode() {
        binding.run {
            // The label names the panel the next toggle will show.
            keySwitch123.text = if (abcMode) "ABC" else "123"

            if (abcMode) {
                keyboardSymbols.root.visibility = VISIBLE
                keyboardStandard.root.visibility = GONE
                setupNumberKeyboard()
            } else {
                keyboardSymbols.root.visibility = GONE
                keyboardStandard.root.visibility = VISIBLE
                setQwertyKeyboard(uppercase = qwertyUppercase)
            }
            // Runs on every toggle, so the symbol panel always reopens on the number set, even
            // after a switch to symbols.
            setupNumberKeyboard()
            abcMode = !abcMode
        }
    }
}
