package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

/**
 * Safe Args style directions for the action to_font_creation; the bundle keys are the ones the
 * destination's Args class reads.
 */
data class ToFontCreation(
  val isEdition: Boolean,
  val canClose: Boolean
) : NavDirections {
  override fun getActionId(): Int = R.id.to_font_creation

  override fun getArguments(): Bundle {
    val result = Bundle()
    // isEdition and canClose are both always written; the key names must stay as the destination
    // reads them.
    result.putBoolean("isEdition", this.isEdition)
    result.putBoolean("canClose", this.canClose)
    return result
  }
}
