package com.eldavia.fontmaker.keyboard

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.eldavia.fontmaker.KeyboardScreenshot.Editor
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import com.eldavia.fontmaker.managers.ad.InterstitialManager
import com.eldavia.fontmaker.managers.ad.TransparentAdActivity
import com.eldavia.fontmaker.models.font.Font
import com.eldavia.fontmaker.ui.SplashActivity
import com.eldavia.fontmaker.utils.FileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshState() {
        SharedPrefsManager.instance = null
        FontManager.font = Font()
    }

    // The stored font file of the current font (its bytes only matter to native graphics).
    private fun withFont() = FileUtils.replaceFileWithBytes(app, FontManager.font.fontName, byteArrayOf(0, 1, 0, 0))

    private fun started() = shadowOf(app).nextStartedActivity

    private fun Editor.delete(id: Int) = keyboard.findViewById<View>(id).let {
        it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        it.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    @Test
    fun typesWithShiftAnd123AndDeletesAnEmojiWhole() {
        withFont()
        val editor = Editor()
        editor.tapId(R.id.caps); editor.tap("H"); editor.tapId(R.id.caps); editor.tap("i")
        editor.tap(app.getString(R.string.layout_keyboard_space)); editor.tap("123"); editor.tap("2")
        assertEquals("Hi 2", editor.text(R.id.editText))
        assertEquals("Hi 2", editor.text(R.id.editTextImage))

        editor.tapId(R.id.smileyButton)
        editor.find(editor.keyboard) { it.id == R.id.emojiItem && it.isShown }!!.performClick()
        assertEquals("Hi 2\u2063\uD83D\uDE00\u2063", editor.text(R.id.editText))
        editor.delete(R.id.emojiDelete)
        assertEquals("Hi 2", editor.text(R.id.editText))
        assertEquals("Hi 2", editor.text(R.id.editTextImage))
        editor.delete(R.id.emojiDelete)
        assertEquals("Hi ", editor.text(R.id.editText))
    }

    @Test
    fun firstSendIsFreeLaterSendsTakeTheAdGate() {
        withFont()
        val editor = Editor()
        editor.tap("h")
        editor.tapId(R.id.sendButton)
        val image = editor.committed.single()
        assertEquals("image/png", image.description.getMimeType(0))
        assertEquals("${app.packageName}.fileprovider", image.contentUri.authority)

        // Not premium and no ad can show yet (onboarding unfinished): the paywall, no image.
        editor.tapId(R.id.sendButton)
        assertEquals(1, editor.committed.size)
        val paywall = started()
        assertEquals(SplashActivity::class.java.name, paywall.component!!.className)
        assertEquals("ToPremium", paywall.getStringExtra("redirect_destination"))

        // Once an ad may show: the image waits for the rewarded ad, shown through SplashActivity.
        SharedPrefsManager.getInstance(app).set(true, "on_boarding_finished")
        editor.tapId(R.id.sendButton)
        assertEquals(1, editor.committed.size)
        val adIntent = started()
        assertTrue(adIntent.getBooleanExtra("extra_keyboard_reward_ad", false))
        assertNotNull(InterstitialManager.getInstance().pendingCallback)
        Robolectric.buildActivity(SplashActivity::class.java, adIntent).setup()
        editor.idle()
        val rewardActivity = started()
        assertEquals(TransparentAdActivity::class.java.name, rewardActivity.component!!.className)
        val adActivity = Robolectric.buildActivity(TransparentAdActivity::class.java, rewardActivity).setup().get()
        editor.idle()
        assertEquals(2, editor.committed.size)
        assertNull(InterstitialManager.getInstance().pendingCallback)
        assertTrue(adActivity.isFinishing)
    }

    @Test
    fun withoutFontThePlaceholderLeadsToFontCreation() {
        val editor = Editor()
        assertTrue(editor.keyboard.findViewById<View>(R.id.createFontFirst).isShown)
        assertFalse(editor.keyboard.findViewById<View>(R.id.editText).isShown)
        editor.tapId(R.id.appCompatButton)
        assertEquals("ToCreateFont", started().getStringExtra("redirect_destination"))

        // The keyboard list's empty row (KeyboardAdapter) leads there too.
        val adapter = KeyboardAdapter(emptyList(), false, false, 0)
        adapter.onCreateViewHolder(FrameLayout(editor.service), adapter.getItemViewType(0)).itemView
            .findViewById<View>(R.id.button).performClick()
        val intent = started()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("ToCreateFont", intent.getStringExtra("redirect_destination"))
    }
}
