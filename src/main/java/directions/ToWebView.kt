package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

/**
 * Safe Args style directions for the action to_web_view; the bundle keys are the ones the
 * destination's Args class reads.
 */
data class ToWebView(
  val url: String
) : NavDirections {
  override fun getActionId(): Int = R.id.to_web_view

  override fun getArguments(): Bundle {
    val result = Bundle()
    // The url is stored as given. An empty string is passed through unchanged.
    result.putString("url", this.url)
    return result
  }
}
