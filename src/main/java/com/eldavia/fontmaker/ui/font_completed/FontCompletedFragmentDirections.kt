/*
 * Supplies the action that leads from the completed-font screen back to home; it carries no
 * arguments.
 */
package com.eldavia.fontmaker.ui.font_completed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

class FontCompletedFragmentDirections private constructor() {
  companion object {
    fun fontCompletedToHome(): NavDirections =
        ActionOnlyNavDirections(R.id.fontCompleted_to_home)
  }
}
