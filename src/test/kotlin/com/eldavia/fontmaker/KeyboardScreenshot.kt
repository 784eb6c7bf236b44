package com.eldavia.fontmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.os.Bundle
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import com.eldavia.fontmaker.AppStartScreenshot.Companion.visibleTexts
import com.eldavia.fontmaker.keyboard.FontKeyboardService
import com.eldavia.fontmaker.keyboard.TLKeyboardView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The keyboard's start command (README): the input method over an editor field, texts printed, PNG written. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class KeyboardScreenshot {

    @Test
    fun start() {
        val editor = Editor()
        val view = editor.keyboard
        println("Visible texts:")
        visibleTexts(view).forEach { println("  $it") }
        println("w=${view.width} h=${view.height}")
    }

    /** An editor field (accepting PNG content) with the keyboard service started over it. */
    class Editor {
        val committed = mutableListOf<InputContentInfo>()
        val info = EditorInfo().apply {
            inputType = InputType.TYPE_CLASS_TEXT
            packageName = "com.example.chat"
            EditorInfoCompat.setContentMimeTypes(this, arrayOf("image/png"))
        }
        val connection: InputConnection = object : BaseInputConnection(View(RuntimeEnvironment.getApplication()), true) {
            override fun commitContent(content: InputContentInfo, flags: Int, opts: Bundle?) = committed.add(content)
        }
        val service: FontKeyboardService = Robolectric.buildService(FontKeyboardService::class.java).create().get()
        val keyboard: TLKeyboardView

        init {
            InputMethodService::class.java.getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(service, connection, info, false)
            service.showWindow(true)
            shadowOf(Looper.getMainLooper()).idle()
            keyboard = service.window.window!!.decorView.findViewById<View>(android.R.id.inputArea).let { find(it) }!!
        }

        private fun find(v: View): TLKeyboardView? = when (v) {
            is TLKeyboardView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
    }
}
