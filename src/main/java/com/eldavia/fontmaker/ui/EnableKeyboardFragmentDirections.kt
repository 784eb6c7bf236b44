/*
 * Builds the two navigation actions leaving the keyboard-enabling screen. One goes to the font
 * tutorial carrying canClose, whose default of true matches FontTutorialFragmentArgs. The other
 * goes to home with no arguments.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R
import directions.ActionEnableKeyboardToFontTutorial

class EnableKeyboardFragmentDirections private constructor() {
    companion object {
        fun enableKeyboardToFontTutorial(
            canClose: Boolean = true
        ): NavDirections = ActionEnableKeyboardToFontTutorial(canClose)
        fun enableKeyboardToHome(
        ): NavDirections = ActionOnlyNavDirections(R.id.enable_keyboard_to_home)
    }
}
