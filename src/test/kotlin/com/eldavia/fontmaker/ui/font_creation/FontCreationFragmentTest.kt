/*
 * Walks the font-drawing flow in NATIVE graphics mode: it clears the process-wide preferences,
 * enables the keyboard so Home does not redirect, and starts SplashActivity. click waits past the
 * bindings' delayed click handling. draw feeds a SignaturePad a straight stroke as eleven touch
 * events. listHoldersRecyclable checks that selection animations have released the list's item
 * views. Progress is read from FontManager's shared font and currentFontStep.
 */
package com.eldavia.fontmaker.ui.font_creation

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import com.eldavia.fontmaker.ui.SplashActivity
import com.eldavia.fontmaker.ui.font_completed.FontCompletedFragment
import com.eldavia.fontmaker.ui.home.HomeFragmentDirections
import com.github.gcacace.signaturepad.views.SignaturePad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drawing a font in the app's own navigation host: Home -> tutorial -> creation -> completed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FontCreationFragmentTest {

    private lateinit var activity: SplashActivity
    /**
     * Looked up on every access from the activity's current navigation host.
     */
    private val nav
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    @Before
    fun start() {
        // With the keyboard enabled, Home does not redirect to the enable-keyboard screen.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // SharedPrefsManager keeps one preferences object for the whole process, so earlier tests' drawings stay in it.
        SharedPrefsManager.getInstance(context).prefs.edit().clear().commit()
        shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(context.packageName, "com.eldavia.fontmaker.keyboard.FontKeyboardService", "Font", null)))
        activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets start-up navigation reach Home before a test begins.
        idle()
    }

    /**
     * The default of 0 ms runs only the tasks already due at the current clock time.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // The bindings' clicks fire 600 ms after the tap.
    private fun click(id: Int) {
        // 700 ms covers the 600 ms delay with a 100 ms margin.
        activity.findViewById<View>(id).performClick()
        idle(700)
    }

    /** One stroke across the pad, in fractions of its size. */
    private fun draw(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val pad = activity.findViewById<SignaturePad>(R.id.signaturePad)
        // All eleven events share one down time, and their event times run from 0 to 200 ms in
        // steps of 20 ms.
        val time = SystemClock.uptimeMillis()
        (0..10).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Linear interpolation: for the stroke from 0.3 to 0.6, step i=5 lands at 0.3 +
            // 0.3*5/10 = 0.45 of the pad width.
            val x = pad.width * (fromX + (toX - fromX) * i / 10)
            val y = pad.height * (fromY + (toY - fromY) * i / 10)
            // Meta state is 0, so no modifier keys are reported.
            pad.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, action, x, y, 0))
        }
    }

    /**
     * True only when every attached child's holder is recyclable. A list with no children also
     * gives true.
     */
    private fun listHoldersRecyclable() = activity.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).all { list.getChildViewHolder(list.getChildAt(it)).isRecyclable }
    }

    /**
     * Returns null if the latest dialog has no view with that id.
     */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun twoDrawnLettersMoveTheStepAndSavingEndsOnTheCompletedScreenWithAFont() {
        // The same view id is tapped on Home and then on the tutorial, and each tap moves one
        // destination on.
        click(R.id.button)
        assertEquals(R.id.font_tutorial, nav.currentDestination?.id)
        click(R.id.button)
        assertEquals(R.id.font_creation, nav.currentDestination?.id)

        // The diagonal stays inside the pad and away from every side, so it is accepted.
        draw(0.3f, 0.3f, 0.6f, 0.7f)
        click(R.id.valid)
        draw(0.4f, 0.2f, 0.4f, 0.8f)
        click(R.id.valid)

        val steps = FontManager.font.lower.steps
        assertEquals("c", FontManager.currentFontStep?.default)
        assertEquals("c", activity.findViewById<TextView>(R.id.centeredDefault).text)
        // Both accepted steps must be validated and keep an SVG drawn in black.
        assertTrue(steps.take(2).all { it.isValidated && it.drawnLetter?.signatureSvg?.contains("#000000") == true })
        assertTrue(activity.findViewById<SignaturePad>(R.id.signaturePad).isEmpty)
        // Once the selection fades have run, the list may recycle its items again.
        idle(FontCreationFragment.ANIMATION_DURATION)
        assertTrue(listHoldersRecyclable())

        // The font server (stubs/font-server) builds the font.
        click(R.id.saveButton)
        // The build does not finish within a looper idle, so the loop alternates a real sleep with
        // a 50 ms idle until the completed screen shows or 60 s pass.
        val end = System.currentTimeMillis() + 60_000
        while (nav.currentDestination?.id != R.id.font_completed && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle(50)
        }
        assertEquals(R.id.font_completed, nav.currentDestination?.id)
        assertNotNull(FontManager.getTypeface(activity))
        // The completed screen selects each of the 26 letters in turn.
        idle(27 * FontCompletedFragment.ANIMATION_DURATION)
        assertTrue(listHoldersRecyclable())
    }

    @Test
    fun aStrokeTouchingTheSideIsRefusedAndClosingAfterDrawingAsksBeforeDiscarding() {
        // Goes straight to creation, skipping the tutorial, as a new font and not an edit.
        nav.navigate(HomeFragmentDirections.toFontCreation(isEdition = false))
        idle()

        // Starting at x = 0 puts the stroke on the pad's left side, which is refused with the side
        // error.
        draw(0f, 0.5f, 0.5f, 0.5f)
        click(R.id.valid)
        assertEquals(activity.getString(R.string.font_creation_side_error), dialogView(R.id.body).text)
        // Confirming the error keeps the step on "a" and clears the pad.
        dialogView(R.id.positive_button).performClick()
        idle()
        assertEquals("a", FontManager.currentFontStep?.default)
        assertTrue(activity.findViewById<SignaturePad>(R.id.signaturePad).isEmpty)

        draw(0.3f, 0.3f, 0.6f, 0.7f)
        click(R.id.valid)
        assertEquals("b", FontManager.currentFontStep?.default)
        // Closing after an accepted letter asks before discarding.
        click(R.id.closeButton)
        assertEquals(activity.getString(R.string.dialog_discard_font_body), dialogView(R.id.body).text)
        dialogView(R.id.positive_button).performClick()
        idle()

        // Nothing was saved, so the discarded letter is gone.
        assertEquals(R.id.home, nav.currentDestination?.id)
        // Without a save, the discard also removes the letter that was accepted.
        assertNull(FontManager.font.lower.steps[0].drawnLetter)
    }
}
