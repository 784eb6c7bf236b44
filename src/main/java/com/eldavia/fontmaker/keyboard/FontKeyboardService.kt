package com.eldavia.fontmaker.keyboard

import android.content.ClipDescription
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.eldavia.fontmaker.R

/**
 * The input method: its view is TLKeyboardView, whose text is sent to the editor as a PNG.
 */
class FontKeyboardService : InputMethodService(), TLKeyboardView.Listener {

    /**
     * Null until onCreateInputView runs. The system may recreate the input view, and this always
     * holds the latest one.
     */
    private var keyboardView: TLKeyboardView? = null

    override fun onCreate() {
        // The keyboard's Material views need the app theme, not the input-method default.
        setTheme(R.style.Theme_FontMaker)
        super.onCreate()
    }

    override fun onCreateInputView(): View {
        return TLKeyboardView(this).also {
            it.listener = this
            keyboardView = it
        }
    }

    override fun onStartInputView(info: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        // A font may have been created since the view was made.
        keyboardView?.updateTypeface()
        keyboardView?.updateSendButtonText()
    }

    override fun onImageReady(uri: Uri): Boolean {
        // The MIME type tells the editor the content is a PNG. The "image" label is only a
        // description.
        val content = InputContentInfoCompat(uri, ClipDescription("image", arrayOf("image/png")), null)
        // Returns false when no editor is connected. Otherwise the editor's own answer is
        // returned. The read grant lets the receiving app open the uri.
        return InputConnectionCompat.commitContent(
            currentInputConnection ?: return false,
            currentInputEditorInfo ?: return false,
            content,
            InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION,
            null
        )
    }

    override fun onRewardRequired() {
        // The ad opens in SplashActivity; the keyboard steps aside until the send comes back.
        requestHideSelf(0)
    }
}
