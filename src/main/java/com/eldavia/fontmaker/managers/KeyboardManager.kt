package com.eldavia.fontmaker.managers

import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardManager {

    /**
     * Must equal FontKeyboardService's fully qualified name. If the class is renamed,
     * isThisKeyboardEnabled returns false even when the keyboard is enabled.
     */
    private const val keyboardServiceName = "com.eldavia.fontmaker.keyboard.FontKeyboardService"

    /**
     * True when the user has enabled this app's keyboard in the system settings.
     */
    fun isThisKeyboardEnabled(context: Context): Boolean {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return inputMethodManager.enabledInputMethodList.any {
            it.packageName == context.packageName && it.serviceName == keyboardServiceName
        }
    }
}
