/*
 * Starts the app under Robolectric from SplashActivity, with this app's keyboard service
 * registered as an enabled input method. It lets one simulated second of main-looper work run,
 * prints each shown non-blank text, and writes the window as a PNG under target/screens.
 * visibleTexts walks the view tree depth first and is shared with the keyboard test.
 */
package com.eldavia.fontmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.eldavia.fontmaker.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app's start command (README): SplashActivity on the Robolectric host, texts printed, PNG written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStartScreenshot {

    @Test
    fun start() {
        // The keyboard counts as enabled in the simulated settings; otherwise Home opens the
        // enable-keyboard screen at once.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The enabled input method's id is built from the app's package and the
        // FontKeyboardService class name.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(app.packageName, "${app.packageName}.keyboard.FontKeyboardService", "Font Maker", null)))
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().visible().get()
        // idleFor advances the looper clock by one second, so messages posted with delays inside
        // that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val root = activity.window.decorView
        println("Visible texts:")
        visibleTexts(root).forEach { println("  $it") }
        // The size comes from the decor view, which setup().visible() has already laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screens/app.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${out.absolutePath}")
    }

    companion object {
        /**
         * isShown is false when the view or any ancestor is hidden, so a hidden group skips its
         * whole subtree. A TextView, including a Button, yields its text unless blank. A group
         * recurses through its children in order.
         */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
