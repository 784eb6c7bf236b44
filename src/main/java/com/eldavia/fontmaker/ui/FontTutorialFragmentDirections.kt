/*
 * Builds the two navigation actions leaving the font tutorial. One goes to font creation passing
 * isEdition and canClose, both defaulting to true. The other goes to home with no arguments.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R
import directions.ActionFontTutorialToFontCreation

class FontTutorialFragmentDirections private constructor() {
    companion object {
        fun fontTutorialToFontCreation(
            isEdition: Boolean = true,
            canClose: Boolean = true
        ): NavDirections = ActionFontTutorialToFontCreation(isEdition, canClose)
        fun fontTutorialToHome(
        ): NavDirections = ActionOnlyNavDirections(R.id.font_tutorial_to_home)
    }
}
