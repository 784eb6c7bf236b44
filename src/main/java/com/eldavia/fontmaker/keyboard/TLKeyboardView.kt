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
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.ad.AdState
import com.eldavia.fontmaker.managers.ad.InterstitialManager
import com.eldavia.fontmaker.ui.SplashActivity

import java.util.Date

import kotlin.math.max
import kotlin.text.Charsets

import unnamed.Analytics
import unnamed.AppSettings
import unnamed.BitmapUtils
import unnamed.ButtonClickListener
import unnamed.CreationExtras
import unnamed.DefaultViewModelFactory
import unnamed.Emoji
import unnamed.EmojiCategory
import unnamed.EmojiGroup
import unnamed.EmojiListType
import unnamed.EmojiManager
import unnamed.FileUtils
import unnamed.FontManager
import unnamed.InterstitialCallback
import unnamed.KeyClickListener
import unnamed.KeyboardAction
import unnamed.KeyboardBindingBase
import unnamed.KeyboardStateData
import unnamed.NumberKeyClickListener
import unnamed.PreferencesHelper
import unnamed.RewardManager
import unnamed.SettingsStore
import unnamed.ShiftClickListener
import unnamed.SymbolsClickListener
import unnamed.TouchListener
import unnamed.TouchStateHolder
import unnamed.ViewModelFactoryOwner
import unnamed.ViewModelProviderStore
import unnamed.ViewModelStore
import unnamed.ViewModelStoreOwner
import unnamed.dpToPx

/**
 * Custom keyboard panel: a QWERTY layout, a number layout and an emoji list, over a text field
 * whose contents are mirrored into imageInput and rendered as a PNG when Send is tapped.
 */
class TLKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewModelStoreOwner {

    private var adEnabled = true

    val emojiLayoutManager = LinearLayoutManager(0)

    private val binding: KeyboardBindingBase = KeyboardBindingBase.inflate(LayoutInflater.from(context), this, true)

    val stateHolder = TouchStateHolder()
    private var qwertyUppercase = false

    private val createdAt = Date()

    companion object {
        // Index i in this list fills the view with id "key<i>" inside the QWERTY layout, so the
        // order must match the layout's ids.
        val qwertyKeys = listOf(
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l",
            "z", "x", "c", "v", "b", "n", "m"
        )

        // Indices 0..24 map to the ids "key0".."key24" in the numbers layout, with the digits 1 to
        // 9 taking the last nine slots.
        val numberKeys = listOf("0", "-", "/", ":", ";", "(", ")", "$", "&", "@", "\"",
            ".", ",", "?", "!", "'") + ('1'..'9').map { it.toString() }

        val symbolKeys = listOf(
            "[", "]", "{", "}", "#", "%", "^", "*", "+", "=",
            "_", "\\", "|", "~", "<", ">", "€", "£", "¥", "•",
            ".", ",", "?", "!", "'"
        )

        @JvmStatic
        fun onShiftClicked(keyboardView: TLKeyboardView, view: View) {
            view.performHapticFeedback(
                HapticFeedbackConstants.VIRTUAL_KEY,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            // Flips the case and relabels every letter key. It also reattaches a new click
            // listener to each key.
            keyboardView.setQwertyKeyboard(uppercase = !keyboardView.qwertyUppercase)
        }
    }

    private var numbersReady = false

    private var abcMode = false

    init {
        // Resolve the keyboard view model through this view's own store
        val viewModelStore = getViewModelStore()
        val hasDefaultFactory = (this as Any) is ViewModelFactoryOwner
        val viewModelProvider = ViewModelProviderStore(
            viewModelStore,
            if (hasDefaultFactory) {
                ((this as Any) as ViewModelFactoryOwner).defaultViewModelProviderFactory
            } else {
                DefaultViewModelFactory
            },
            if (hasDefaultFactory) {
                ((this as Any) as ViewModelFactoryOwner).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        )
        val modelClass = KeyboardStateData::class
        // Local and anonymous classes have no qualified name, so they cannot form the provider key
        // used below.
        val canonicalName = requireNotNull(modelClass.qualifiedName) {
            "Local and anonymous classes can not be ViewModels"
        }
        val viewModel = viewModelProvider.getViewModel(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
            modelClass
        ) as KeyboardStateData

        // Load the emoji categories from the bundled asset
        EmojiManager.categories = try {
            val stream = context.assets.open("emojis.json")
            // available() is taken as the full asset length, and a single read() fills the buffer.
            // If either returns less, the JSON is cut short and the catch below applies.
            val bytes = ByteArray(stream.available())
            stream.read(bytes)
            stream.close()
            val json = String(bytes, Charsets.UTF_8)
            val groups: List<EmojiGroup> = Gson().fromJson(json, EmojiListType().type)
            groups.map { group ->
                val title = group.titles[0].text
                EmojiCategory(title, group.emojis.map { item -> Emoji(EmojiManager.fromCode(item.code)) })
            }
        } catch (e: Exception) {
            Log.e("EmojiManager", e.message.toString())
            // Any failure while reading or parsing leaves the emoji panel with no categories
            // instead of crashing the keyboard.
            emptyList()
        }

        binding.apply {
            setVm(this@TLKeyboardView)

            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The send and clear buttons follow the text: Send is disabled and Clear is
                    // hidden whenever the field is empty or null.
                    val isEmpty = s.isNullOrEmpty()
                    sendBtn.isEnabled = !isEmpty
                    clearBtn.visibility = if (isEmpty) View.GONE else View.VISIBLE
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            input.clearFocus()

            // The three delete keys share one touch listener type, so each delete key behaves the
            // same way under touch.
            listOf(qwertyContainer.deleteCharacterBtn, buttonNumbers.numberDeleteBtn, emojiDeleteBtn)
                .forEach {
                    it.setOnTouchListener(TouchListener(this@TLKeyboardView))
                }

            lettersBtn.setOnClickListener(ButtonClickListener(this@TLKeyboardView, 0))
            qwertyContainer.shiftBtn.setOnClickListener(ShiftClickListener(this@TLKeyboardView, 0))

            // Apply the current letter case
            setQwertyKeyboard(uppercase = qwertyUppercase)

            buttonNumbers.symbolsBtn.setOnClickListener(SymbolsClickListener(this@TLKeyboardView))
        }
        updateSendButtonText()

        // Setting this last means the first toggleKeyboardMode call switches to the number layout.
        abcMode = true
    }

    private fun getImageUri(): Uri {
        // The image is scaled toward 200dp, converted to pixels for the current screen density.
        val destSize = context.dpToPx(200f)

        var bitmap = BitmapUtils.create(context).let { bitmap ->
            BitmapUtils.drawInput(bitmap, binding.imageInput)
        }

        val imageData = BitmapUtils.compress(bitmap, destSize, Bitmap.CompressFormat.PNG)

        val fontName = FontManager.currentFont.fontName
        // The file is named after the current font, so a later image for the same font reuses the
        // same file name.
        val file = FileUtils.writeFile(context, "$fontName.png", imageData)
        // The authority must match a FileProvider declared as "<packageName>.fileprovider", or
        // this call throws.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
        return uri
    }

    private fun getTypeFace(): Typeface? {
        return FontManager.getTypeface(context)
    }

    private fun setQwertyKeyboard(uppercase: Boolean) {
        qwertyUppercase = uppercase
        qwertyKeys.forEachIndexed { index, key ->
            val label = if (uppercase) key.uppercase() else key.lowercase()
            // Key views are found by generated id names, so every index here needs a matching
            // "key<index>" view, or findViewById returns null and setting the text fails.
            val viewId = resources.getIdentifier("key$index", "id", context.packageName)
            val keyView = binding.qwertyContainer.qwertyLayout.findViewById<TextView>(viewId)
            keyView.text = label
            keyView.setOnClickListener(KeyClickListener(this, keyView))
        }
    }

    var listener: Listener? = null

    var openFromThisApp: Boolean = false

    interface Listener {
        fun onImageReady(uri: Uri): Boolean
        fun onRewardRequired()
    }

    override fun getViewModelStore(): ViewModelStore {
        // A new store is returned on each call, so nothing kept in it lasts between calls.
        return ViewModelStore()
    }

    fun setQwertyKeyboardUppercase(uppercase: Boolean) {
        // This only records the case and does not relabel the keys. The next setQwertyKeyboard
        // call applies it.
        qwertyUppercase = uppercase
    }

    fun onDeleteClicked(view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        with(binding) {
            val txt = input.text
            if (txt.isNotEmpty()) {
                // This is the character just before the cursor, or index 0 when the cursor is at
                // the start.
                val idx = max(0, input.selectionEnd - 1)
                // Text wrapped in invisible separators (U+2063) is deleted as a whole
                if (input.text[idx] == '\u2063') {
                    val inputToDelete = input
                    val inputReference: Editable = input.text
                    val htmlSource = imageInput

                    val endIdx = inputToDelete.selectionEnd
                    var spacePivotIdx = -1
                    // This scans back from two characters before the cursor to index 0, looking
                    // for the opening U+2063 of the run the cursor ends in.
                    for (i in endIdx - 2 downTo -1 + 1) {
                        if (inputReference[i] == '\u2063') {
                            spacePivotIdx = i
                            break
                        }
                    }

                    val indexToDeleteFrom = spacePivotIdx
                    // If no opening separator is found, nothing is deleted. A lone closing U+2063
                    // then cannot be removed with this key.
                    if (indexToDeleteFrom > -1) {
                        // The same range is removed from both fields, and each bound is checked
                        // separately, because the two texts can differ in length.
                        if (endIdx <= inputReference.length) {
                            inputReference.delete(indexToDeleteFrom, endIdx)
                        }
                        if (endIdx <= htmlSource.text.length) {
                            htmlSource.text.delete(indexToDeleteFrom, endIdx)
                        }
                    }
                    return
                }

                val inputToDelete = input
                val inputReference: Editable = input.text
                val htmlSource = imageInput

                val indexToDeleteFrom = inputToDelete.selectionStart
                // At position 0 there is nothing before the cursor, so nothing is deleted.
                if (indexToDeleteFrom > 0) {
                    if (indexToDeleteFrom <= inputReference.length) {
                        inputReference.delete(indexToDeleteFrom - 1, indexToDeleteFrom)
                    }
                    if (indexToDeleteFrom <= htmlSource.text.length) {
                        htmlSource.text.delete(indexToDeleteFrom - 1, indexToDeleteFrom)
                    }
                }
            }
        }
    }

    fun onEmojiCategoryClicked(index: Int, view: View) {
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        emojiLayoutManager.F0(index)
    }

    fun updateTypeface() {
        val typeFace = getTypeFace()
        with(binding) {
            if (typeFace != null) {
                // Both fields share the font, so the text shown matches the text rendered into the
                // PNG.
                input.typeface = getTypeFace()
                imageInput.typeface = getTypeFace()
                input.visibility = View.VISIBLE
                fontPlaceholder.visibility = View.GONE
                return
            }
            // With no font available, a placeholder replaces the input field.
            input.visibility = View.GONE
            fontPlaceholder.visibility = View.VISIBLE
        }
    }

    fun onSendClicked(view: View) {
        PreferencesHelper.record(context, AppSettings.KEYBOARD_SEND.key)
        Analytics.logEvent(context, "keyboardCopy_button", null)
        view.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )

        // The image is rendered and written before any ad decision, so every path below shares the
        // same URI.
        val uri = getImageUri()

        if (RewardManager.GetInstance(context).isAdFree() && getTypeFace() != null) {
            listener?.onImageReady(uri)
        } else {
            val manager = SettingsStore.GetInstance(context)
            // The first send is always exempt from the interstitial, and the flag defaults to true
            // until a send has happened.
            val isFirstClick = manager.prefs.getBoolean("isFirstSendOnKeyboard", true)
            if (!isFirstClick && adEnabled) {
                val interstitialAd = InterstitialManager.getInstance()
                if (InterstitialManager.canShow(context)) {
                    val fullScreenContentCallback = InterstitialCallback(
                        interstitialAd,
                        this@TLKeyboardView,
                        uri
                    )

                    // A callback is queued only when none is pending and no ad is loading, so
                    // repeated taps do not stack callbacks.
                    if (interstitialAd.pendingCallback == null && !AdState.adLoading) {
                        interstitialAd.pendingCallback = fullScreenContentCallback

                        SettingsStore.GetInstance(context).putBoolean("removeInterstitialAds", true)
                        if (RewardManager.GetInstance(context).isAdFree()) {
                            // Already ad-free: drop the pending callback and run it right away
                            interstitialAd.pendingCallback = null
                            fullScreenContentCallback.invoke()
                        } else {
                            // When an ad is needed, SplashActivity is started as a new task. The
                            // reward-ad extra tells it to show the ad and not its normal start.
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

                                context.startActivity(fullScreenAdIntent)
                            }
                        }
                    }
                } else {
                    // When no interstitial can be shown, the user is sent to the premium screen
                    // and does not get the image.
                    openRedirect(KeyboardAction.ToPremium)
                }
            } else {
                if (getTypeFace() != null) {
                    listener?.onImageReady(uri)
                    adEnabled = true
                }
            }
            // This runs on every non-ad-free path, so each send after the first goes through the
            // ad gate.
            manager.putBoolean("isFirstSendOnKeyboard", false)
        }

        // The label may change now that the first-send flag has been cleared.
        updateSendButtonText()
    }

    fun setupNumberKeyboard() {
        numbersReady = false
        binding.run {
            numberKeys.forEachIndexed { index, key ->
                val viewId =
                    resources.getIdentifier("key$index", "id", context.packageName)
                val keyView = buttonNumbers.numbersLayout.findViewById<TextView>(viewId)
                keyView.text = key
                keyView.setOnClickListener(NumberKeyClickListener(this@TLKeyboardView, keyView))
            }
        }
    }

    fun openRedirect(destination: KeyboardAction) {
        val intent = Intent(Intent.ACTION_MAIN).apply {
            // NEW_TASK is required because the context is a view context and may not be an
            // activity.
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
        val manager = SettingsStore.GetInstance(context)
        val isFirstClick = manager.prefs.getBoolean("isFirstSendOnKeyboard", true)
        InterstitialManager.getInstance()
        // The "with ad" label uses the same three conditions that send uses to decide on an
        // interstitial.
        binding.sendBtn.text = if (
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
            // The label names the mode that a tap will switch to, not the mode currently shown.
            lettersLabel.text = if (abcMode) "ABC" else "123"

            if (abcMode) {
                buttonNumbers.numbersLayout.visibility = VISIBLE
                qwertyContainer.qwertyLayout.visibility = GONE
                setupNumberKeyboard()
            } else {
                buttonNumbers.numbersLayout.visibility = GONE
                qwertyContainer.qwertyLayout.visibility = VISIBLE
                setQwertyKeyboard(uppercase = qwertyUppercase)
            }
            // This runs on every toggle, including the switch to letters, so number keys get new
            // listeners either way.
            setupNumberKeyboard()
            abcMode = !abcMode
        }
    }
}
