package com.eldavia.fontmaker.databinding

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.eldavia.fontmaker.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xxhdpi")
class TmpBindingShots {
    @Test
    fun shots() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val ctx = ContextThemeWrapper(app, R.style.Theme_FontMaker)
        val inf = LayoutInflater.from(ctx)
        val w = 1233; val h = 2673
        val layouts = listOf("fragment_home", "fragment_playground", "fragment_font_completed", "fragment_font_creation",
            "fragment_font_tutorial", "fragment_subscription", "fragment_using_keyboard", "fragment_web_view",
            "view_in_app_notification", "view_keyboard", "recycler_item_home", "view_alert_dialog", "view_loader",
            "recycler_font_creation_item", "recycler_placeholder_keyboard", "recycler_item_app_suggestion", "activity_splash")
        File("/tmp/binding_shots").mkdirs()
        val hb = FragmentHomeBinding.inflate(inf)
        println("BTN enabled=" + hb.button.isEnabled + " tint=" + hb.button.backgroundTintList + " default=" + Integer.toHexString(hb.button.backgroundTintList!!.defaultColor) + " state=" + Integer.toHexString(hb.button.backgroundTintList!!.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)))
        val ta = ctx.obtainStyledAttributes(intArrayOf(com.google.android.material.R.attr.colorPrimary)); println("PRIMARY=" + Integer.toHexString(ta.getColor(0, 0)))
        for (name in layouts) {
            val id = app.resources.getIdentifier(name, "layout", app.packageName)
            val root = FrameLayout(ctx).apply { setBackgroundColor(0xFF1B1530.toInt()) }
            if (name == "view_in_app_notification") {
                val b = ViewInAppNotificationBinding.inflate(inf, root, true)
                b.foregroundNotification.visibility = View.VISIBLE
                (b.foregroundNotification.getChildAt(0) as android.widget.TextView).text = "Title"
            } else if (name == "activity_splash") continue
            else inf.inflate(id, root, true)
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, w, h)
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val small = Bitmap.createScaledBitmap(bmp, w / 3, h / 3, true)
            File("/tmp/binding_shots/$name.png").outputStream().use { small.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
