package com.eldavia.fontmaker.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError
import com.eldavia.fontmaker.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import unnamed.AppInteractor
import unnamed.BaseFragment
import unnamed.EventTracker
import unnamed.FontProvider
import unnamed.PlaygroundFragmentBinding
import unnamed.TrackedEvent
import unnamed.tag

class PlayGroundFragment : BaseFragment(), SnapCreativeKitCompletionCallback {

    sealed class Alignment(@DrawableRes val iconRes: Int, val gravity: Int, val label: String) {
        object AlignLeft : Alignment(R.drawable.ic_align_left, Gravity.START, "left")
        object AlignCenter : Alignment(R.drawable.ic_align_center, Gravity.CENTER_HORIZONTAL, "center")
        object AlignRight : Alignment(R.drawable.ic_align_right, Gravity.END, "right")
    }

    /**
     * styleIndex does not follow declaration order: the seventh gradient has index 2 and the
     * others shift, so code keyed on the index must use these values, not ordinal position.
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

    val binding: PlaygroundFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        PlaygroundFragmentBinding.inflate(layoutInflater)
    }

    private var alignment: Alignment = Alignment.AlignCenter
    private var background: Background = Background.BackgroundGradientOne

    private val defaultTextSize = 35f
    /**
     * Starts at the maximum; it moves in steps of 2 between minTextSize and maxTextSize as text is
     * typed.
     */
    private var currentTextSize = 45f
    private val maxTextSize = 45f
    private val minTextSize = 16f

    private var editMode = false
    var sharing = false

    private val snapSharer by lazy { SnapSharer(this) }
    private val intentBuilder by lazy { IntentBuilder(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.playGround = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventTracker.trackEvent(view.context, TrackedEvent.PLAYGROUND.value)
        logEvent("playground_screen", null)

        // Applied with the stored flag so the button visibility and text size match the current
        // mode when the view is recreated.
        setEditMode(editMode)

        setAlignment(alignment)
        applyBackground(background)
        binding.editText.setOnFocusChangeListener { v, hasFocus ->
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
                if(editMode) {
                    // Clearing the text in edit mode resets the size to the maximum so a fresh
                    // entry starts large.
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
                // trims a character once the minimum size is reached.
                for (index in 0..text.length) {
                    val dist =
                        binding.editText.paint.measureText(s.toString(), 0, index)
                    val dist1 = binding.editText.width * linesCount
                    //adjust text size for line
                    if (dist > dist1 * 0.8 || binding.editText.lineCount > linesCount) {
                        if (currentTextSize > minTextSize) {
                            currentTextSize -= 2f
                            binding.editText.textSize = currentTextSize
                            continue
                        }
                        //remove element and set text to view
                        val selectionStart = binding.editText.selectionStart
                        // With a collapsed caret inside the text, the character just before the
                        // caret is removed instead of the last one; otherwise the final character
                        // is dropped.
                        val newText: String = if(selectionStart == binding.editText.selectionEnd && selectionStart < text.length && selectionStart > 1) {
                            text.substring(0, selectionStart - 1) + text.substring(selectionStart)
                        } else {
                            text.dropLast(1)
                        }
                        // setText re-enters this watcher, so the trimming repeats recursively
                        // until the text fits at the minimum size.
                        binding.editText.setText(newText)
                        binding.editText.setSelection(binding.editText.length())
                    }
                }

                //increase text size
                val realLineCount = s?.let {
                    s.lines().size
                } ?: binding.editText.lineCount
                // The size only grows back by 2 when the count of newline-separated lines falls
                // below the laid-out line count from the previous change, and never above
                // maxTextSize.
                if (realLineCount < lastLineCount && currentTextSize < maxTextSize) {
                    currentTextSize += 2f
                    binding.editText.textSize = currentTextSize
                }
                // Stored after any resizing so the next change compares against the latest layout.
                lastLineCount = binding.editText.lineCount
            }

        })

        binding.editText.clearFocus()
        binding.editText.typeface = FontProvider.getTypeface(requireContext())

        (activity as? SplashActivity)?.appInteractor?.appListener = object : AppInteractor.AppListener {
            override fun onUserEarnedReward() {}

            // Only a share started before the ad resets the flag; a closed ad with no pending
            // share does nothing.
            override fun onAdClosed() {
                if(sharing) {
                    sharing = false
                    shareAsImage { intentBuilder.buildInstagramIntent(it) }
                }
            }

            // Unlike onAdClosed, the sharing flag stays set here, so a later ad close would share
            // again.
            override fun onAdFailedToShow() {
                if(sharing) {
                    shareAsImage { intentBuilder.buildInstagramIntent(it) }
                }
            }
        }
    }

    fun logSnapError(error: SnapCreativeKitSendError?) {
        Log.e(
            PlayGroundFragment::class.java.tag(),
            "Unable to share with Snap " + error?.name
        );
    }

    private fun setAlignment(alignment: Alignment) {
        this.alignment = alignment
        binding.alignButton.setImageResource(alignment.iconRes)
        // Vertical centering is always kept; only the horizontal part comes from the chosen
        // alignment.
        binding.editText.gravity = Gravity.CENTER_VERTICAL or alignment.gravity
    }

    fun applyBackground(background: Background) {
        this.background = background
        binding.textContainer.setBackgroundResource(background.drawableRes)
        val color: Int = ContextCompat.getColor(requireContext(), background.colorRes)
        // Text and hint share the background's colour so both stay readable on that gradient.
        binding.editText.setTextColor(color)
        binding.editText.setHintTextColor(color)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        binding.crossButton.isVisible = !editMode
        binding.backgroundButton.isVisible = !editMode
        binding.textFontsButton.isVisible = !editMode
        binding.alignButton.isVisible = editMode
        binding.nextButton.isGone = !editMode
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
                // An empty or null text falls back to the default size so the hint shows at 35
                // rather than the typing size.
                editText.textSize = text?.let { if(it.isEmpty()) defaultTextSize else currentTextSize } ?: defaultTextSize
                binding.editText.hint = getString(R.string.playground_fragment_default_content)
            }
        }
    }

    private var lastLineCount = 0

    fun shareAsImage(buildIntent: (uri: Uri) -> Intent) {
        Single
            .just(Unit)
            .subscribeOn(Schedulers.io())
            .map {
                // The bitmap takes the container's measured size, so the container must already
                // have been measured; a zero width or height makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(
                    binding.textContainer.measuredWidth,
                    binding.textContainer.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                Canvas(bitmap).apply {
                    binding.textContainer.let {
                        // Laying the container out at the origin makes it draw into the bitmap
                        // from the top-left corner.
                        it.layout(0, 0, it.measuredWidth, it.measuredHeight)
                    }
                    binding.textContainer.draw(this)
                }

                val imagesFolder = File(requireContext().cacheDir, "images")
                var uri: Uri? = null

                try {
                    imagesFolder.mkdirs()
                    // A fixed file name means every share overwrites the previous image.
                    val file = File(imagesFolder, "shared_image.png")

                    val outputStream = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                    // The authority must match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    uri = FileProvider.getUriForFile(
                        requireContext(),
                        "com.eldavia.fontmaker.fileprovider",
                        file
                    )
                } catch (e: IOException) {
                    Log.e(
                        PlayGroundFragment::class.java.tag(),
                        "IOException while trying to write file for sharing: " + e.message
                    );
                }

                // The uri is null when writing failed, and then no intent is started.
                return@map Pair(uri != null, uri)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                result.second?.let {
                    try {
                        // Any failure to launch, such as no app handling the intent, is only
                        // logged.
                        startActivity(buildIntent(it))
                    } catch (e: Exception) {
                        Log.e(
                            PlayGroundFragment::class.java.tag(),
                            "Unable to start intent " + e.message
                        );
                    }
                }
            }
    }
}
