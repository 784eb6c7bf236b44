package com.eldavia.fontmaker.managers

import android.graphics.Typeface
import android.os.Looper
import com.eldavia.fontmaker.models.font.DrawnLetter
import com.eldavia.fontmaker.models.font.charactersTable
import com.eldavia.fontmaker.utils.FileUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Font generation against the font server (stubs/font-server, started by .ci/run, its start.sh or npm start).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontGenerationTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Tests may run from the module or from the project root, so the stubs folder is looked for in
     * both.
     */
    private val serverDir = File(System.getProperty("user.dir")).let { File(if (File(it, "stubs").exists()) it else it.parentFile, "stubs/font-server") }

    @Before
    fun drawLowercase() {
        // Strokes as SignaturePad's getSignatureSvg() writes them: black, round, unfilled, one width per path.
        FontManager.font.lower.steps.forEachIndexed { i, _ ->
            FontManager.nextStep(DrawnLetter("""<?xml version="1.0" encoding="UTF-8" standalone="no"?>
<svg xmlns="http://www.w3.org/2000/svg" version="1.2" baseProfile="tiny" height="400" width="400" viewBox="0 0 400 400"><g stroke-linejoin="round" stroke-linecap="round" fill="none" stroke="black"><path stroke-width="14" d="M120,${100 + i * 4} c40,-30 100,-30 140,0 c20,40 20,120 -10,200 "/><path stroke-width="10" d="M250,240 c-60,-50 -140,-10 -120,60 c20,50 100,40 120,-20 "/></g></svg>"""))
        }
    }

    /** Runs generateFont and the main Looper until the Single ends; its value or error. */
    private fun generate(): Any {
        // Stays null until either callback fires. Success delivers Unit, failure the error.
        var outcome: Any? = null
        FontManager.generateFont(context).subscribe({ outcome = it }, { outcome = it })
        // Waits up to 60 s, idling the main looper every 20 ms so results posted back to it are
        // delivered.
        val deadline = System.currentTimeMillis() + 60_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws if neither callback fired before the deadline.
        return outcome!!
    }

    @Test
    fun drawnLowercaseBecomesTheStoredFontAndSurvivesARestart() {
        // The app's character list must match the server's characters.json, in the same order.
        assertEquals(charactersTable.map { it.value }, com.google.gson.Gson().fromJson(File(serverDir, "characters.json").readText(), List::class.java))

        assertEquals(Unit, generate())
        val generation = FontDownloadManager.observe().blockingFirst()
        assertEquals(100, generation.percents)
        val file = FileUtils.getFile(context, FontManager.font.fontName)!!
        assertArrayEquals(byteArrayOf(0, 1, 0, 0), file.readBytes().copyOf(4))
        // In NATIVE graphics mode the file loads as a real typeface, so it differs from the
        // default one.
        assertNotEquals(Typeface.DEFAULT, FontManager.getTypeface(context))

        // Restart: the font is found by its stored name, both as typeface and as generation.
        var restored = false
        // The restore counts only if the callback runs.
        FontManager.initialize(context) { restored = true }
        assertTrue(restored)
        assertEquals(file.name, FontManager.font.fontName)
        assertNotEquals(Typeface.DEFAULT, FontManager.getTypeface(context))
        // The generation rebuilt from storage carries the same font code as the one just made.
        assertEquals(generation.font!!.code, FontDownloadManager.observe().blockingFirst().font!!.code)
    }

    @Test
    fun aFailedGenerationReachesObservers() {
        // The server refuses a drawing that is not an SVG; the failure of the call is what observers see.
        FontManager.font.lower.steps[0].drawnLetter = DrawnLetter("<svg><path d=\"M0,0\"></svg>")
        assertTrue(generate() is Exception)
        val generation = FontDownloadManager.observe().blockingFirst()
        assertNotNull(generation.error)
        assertNull(generation.font)
        // A failed generation leaves no typeface at all, not the default one.
        assertNull(FontManager.getTypeface(context))
    }
}
