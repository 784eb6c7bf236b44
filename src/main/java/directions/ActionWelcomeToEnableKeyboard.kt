package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

/**
 * Safe Args style directions for the action welcome_to_enable_keyboard; the bundle keys are the ones the
 * destination's Args class reads.
 */
data class ActionWelcomeToEnableKeyboard(
  val isDoneVisible: Boolean,
  val autoDismissEnabled: Boolean
) : NavDirections {
  override fun getActionId(): Int = R.id.welcome_to_enable_keyboard

  /**
   * Both flags are always written. Equal instances of this data class produce equal bundles.
   */
  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("isDoneVisible", this.isDoneVisible)
    result.putBoolean("autoDismissEnabled", this.autoDismissEnabled)
    return result
  }
}
