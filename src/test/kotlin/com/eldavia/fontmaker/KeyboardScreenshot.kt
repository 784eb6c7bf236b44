/*
 * Drives the keyboard end to end under Robolectric. Three letters get SVG paths, the font is
 * generated, and FontKeyboardService is opened over an editor that accepts PNG content. Keys are
 * typed by clicking them, screenshots are written, and the test checks that the send button
 * commits one PNG. Editor plays the system's part: it builds the EditorInfo and an InputConnection
 * that records committed content, then starts and shows the service. Generation is awaited by
 * polling the main looper until its subscriber fires or 60 seconds pass.
 */
package com.eldavia.fontmaker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.inputmethodservice.InputMethodService
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.core.view.inputmethod.EditorInfoCompat
import com.eldavia.fontmaker.AppStartScreenshot.Companion.visibleTexts
import com.eldavia.fontmaker.keyboard.FontKeyboardService
import com.eldavia.fontmaker.keyboard.TLKeyboardView
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.models.font.DrawnLetter
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The keyboard's start command (README): the input method over an editor field, in the font the
 * font server makes from the bundled letters; texts printed, PNG of the keyboard written, and
 * "Hi 2" typed and sent as an image into the editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class KeyboardScreenshot {

    @Test
    fun start() {
        // Three hand-drawn letters (SignaturePad's SVG form); the rest of the font is the bundled placeholders.
        val strokes = mapOf("H" to "M100,60 L100,340 M300,60 L300,340 M100,200 L300,200", "i" to "M200,170 L200,340 M200,90 L200,100",
            "2" to "M110,130 c30,-90 190,-90 180,10 c-10,80 -180,150 -180,200 L300,340")
        // Only steps whose default text is a key of strokes get a drawing. The template draws the
        // path as a round-capped black stroke 28 wide on a 400 by 400 box.
        FontManager.font.fontTypes().flatMap { it.steps }.filter { it.default in strokes }.forEach {
            it.drawnLetter = DrawnLetter("""<svg xmlns="http://www.w3.org/2000/svg" height="400" width="400" viewBox="0 0 400 400"><g stroke-linecap="round" fill="none" stroke="black"><path stroke-width="28" d="${strokes[it.default]}"/></g></svg>""")
        }
        var generated: Any? = null
        // Both outcomes land in generated, so a failure also ends the wait and is printed.
        FontManager.generateFont(RuntimeEnvironment.getApplication()).subscribe({ generated = it }, { generated = it })
        val deadline = System.currentTimeMillis() + 60_000
        // Idling the main looper while polling lets work posted there run. If the deadline passes,
        // generated stays null and the test goes on.
        while (generated == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("Font generation: $generated")

        val editor = Editor()
        // Types with caps tapped before H and again before i, then space through its string label,
        // and 123 before 2.
        editor.tapId(R.id.caps); editor.tap("H"); editor.tapId(R.id.caps); editor.tap("i")
        editor.tap(editor.service.getString(R.string.layout_keyboard_space)); editor.tap("123"); editor.tap("2")
        println("Visible texts:")
        visibleTexts(editor.keyboard).forEach { println("  $it") }
        val out = File("target/screens/keyboard.png").apply { parentFile!!.mkdirs() }
        out.outputStream().use { editor.shot(editor.keyboard).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Keyboard written to ${out.absolutePath}")

        editor.tapId(R.id.sendButton)
        // single() fails the test unless exactly one content item was committed.
        val sent = editor.committed.single()
        // The URI path without its leading /files/ segment is resolved under the service's
        // filesDir to read the file that was sent.
        val png = File(editor.service.filesDir, sent.contentUri.path!!.removePrefix("/files/")).readBytes()
        // The first four bytes must match the start of the PNG file signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), png.copyOf(4))
        File("target/screens/keyboard_sent.png").writeBytes(png)
        println("Sent to the editor: ${sent.description.getMimeType(0)} ${sent.contentUri}, written to target/screens/keyboard_sent.png")
    }

    /** An editor field (taking PNG content) with the keyboard service started over it and shown. */
    class Editor {
        /**
         * Filled by commitContent, which is how the keyboard delivers the image.
         */
        val committed = mutableListOf<InputContentInfo>()
        val info = EditorInfo().apply {
            inputType = InputType.TYPE_CLASS_TEXT
            packageName = "com.example.chat"
            // Declaring image/png marks the editor as accepting PNG content through commitContent.
            EditorInfoCompat.setContentMimeTypes(this, arrayOf("image/png"))
        }
        private val connection: InputConnection = object : BaseInputConnection(View(RuntimeEnvironment.getApplication()), true) {
            // add on a list returns true, so every commit is reported as accepted.
            override fun commitContent(content: InputContentInfo, flags: Int, opts: Bundle?) = committed.add(content)
        }
        /**
         * Only create() runs here. Input is started and the window shown in init.
         */
        val service: FontKeyboardService = Robolectric.buildService(FontKeyboardService::class.java).create().get()
        val keyboard: TLKeyboardView

        init {
            // FileProvider keeps the files root of the first test in this JVM; each test has its own.
            (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            // What the system does on binding: a window token, then startInput, then showing the window.
            service.window.javaClass.getDeclaredMethod("setToken", IBinder::class.java)
                .apply { isAccessible = true }.invoke(service.window, Binder())
            InputMethodService::class.java.getDeclaredMethod("doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(service, connection, info, false)
            // showWindow builds the input view, and idling lets it lay out before the keyboard is
            // searched.
            service.showWindow(true)
            idle()
            // The keyboard is found by type in the service window's decor view. The !! and the
            // cast fail the test if it is absent.
            keyboard = find(service.window.window!!.decorView) { it is TLKeyboardView } as TLKeyboardView
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /**
         * Depth first: a view is checked before its children, and the first match is returned.
         */
        fun find(v: View, match: (View) -> Boolean): View? = when {
            match(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
            else -> null
        }

        /** Clicks the shown key labelled [label] (or its clickable parent). */
        fun tap(label: String) {
            // The editText field is excluded so that its content cannot be taken for a key label.
            // The first shown TextView with that exact text wins.
            var v = find(keyboard) { it is TextView && it.isShown && it.text.toString() == label && it.id != R.id.editText }!!
            // Climbs to the nearest clickable ancestor, because the label view itself may not take
            // clicks.
            while (!v.isClickable) v = v.parent as View
            v.performClick()
            idle()
        }

        fun tapId(id: Int) {
            keyboard.findViewById<View>(id).performClick()
            idle()
        }

        fun text(id: Int) = keyboard.findViewById<TextView>(id).text.toString()

        /**
         * Draws at the view's current size, so the view must already be laid out.
         */
        fun shot(v: View): Bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
    }
}
