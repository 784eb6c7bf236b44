/*
 * Navigation actions out of the font creation screen, each an argument-free NavDirections wrapping
 * one action ID, leading to the completed-font screen or to home.
 */
package com.eldavia.fontmaker.ui.font_creation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eldavia.fontmaker.R

class FontCreationFragmentDirections private constructor() {
  companion object {
    public fun fontCreationToFontCompleted(): NavDirections =
        ActionOnlyNavDirections(R.id.fontCreation_to_fontCompleted)

    public fun fontCreationToHome(): NavDirections = ActionOnlyNavDirections(R.id.fontCreation_to_home)
  }
}
