/*
 * Wraps View.performHapticFeedback with three feedback kinds, each passing
 * FLAG_IGNORE_GLOBAL_SETTING so feedback is requested even when system haptics are off.
 */
package com.eldavia.fontmaker.managers

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.RequiresApi

object HapticFeedbackManager {

    fun click(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    fun keyboard(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

    /**
     * Callers must check for API level R or later before calling this.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun reject(view: View) {
        view.performHapticFeedback(HapticFeedbackConstants.REJECT, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    }

}
