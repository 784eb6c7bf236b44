package listeners

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.eldavia.fontmaker.managers.RedirectDestination

/**
 * The keyboard list's empty-row button: there is nothing to show yet, so it opens the app to
 * create a font (SplashActivity by class name, as the keyboard's own redirects do).
 */
class PlaceholderClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val context = view.context
        context.startActivity(Intent(Intent.ACTION_MAIN).apply {
            // NEW_TASK is required because the view's context can be the keyboard service, which
            // is not an activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            addCategory(Intent.CATEGORY_LAUNCHER)
            component = ComponentName(context.packageName, "${context.packageName}.ui.SplashActivity")
            // The enum's name is sent as text, so the receiver must read the same key and parse
            // the same enum names.
            putExtra("redirect_destination", RedirectDestination.ToCreateFont.name)
        })
    }
}
