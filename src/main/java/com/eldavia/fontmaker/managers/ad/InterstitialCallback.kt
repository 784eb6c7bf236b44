package com.eldavia.fontmaker.managers.ad

import android.net.Uri
import com.eldavia.fontmaker.keyboard.TLKeyboardView

/**
 * The keyboard send queued behind an ad: invoked when the ad is over, it frees the slot and hands
 * the image to the keyboard's listener.
 */
class InterstitialCallback(
    private val manager: InterstitialManager,
    private val view: TLKeyboardView,
    private val uri: Uri
) {
    /**
     * The slot is cleared first, so a later pendingCallback?.invoke() finds nothing. A null
     * listener drops the image.
     */
    fun invoke() {
        manager.pendingCallback = null
        view.listener?.onImageReady(uri)
    }
}
