/*
 * Drives the font keyboard through KeyboardScreenshot.Editor: typing, deleting an emoji as a
 * whole, sending the text as a PNG image, the rewarded ad needed for later sends, the paywall once
 * the allowance is spent, the no-font placeholder and KeyboardAdapter rows. StoredFont and
 * PaidStoredFont write a font and its name before the app starts, so the keyboard finds them at
 * start-up. watchAd follows a send from the intent the keyboard starts, through SplashActivity, to
 * TransparentAdActivity. InterstitialManager's pendingCallback must be set before the ad and
 * cleared after it. taps records each itemClicked call into tapped for the adapter tests.
 */
package com.eldavia.fontmaker.keyboard

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.ads.MaxInterstitialAd
import com.eldavia.fontmaker.KeyboardScreenshot.Editor
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.TestFontMakerApplication
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import com.eldavia.fontmaker.managers.ad.InterstitialManager
import com.eldavia.fontmaker.managers.ad.TransparentAdActivity
import com.eldavia.fontmaker.ui.SplashActivity
import com.eldavia.fontmaker.utils.FileUtils
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class KeyboardTest {

    /** A new process over what the app stored earlier: a font file and its name (ttf_font_file). */
    open class StoredFont : TestFontMakerApplication() {
        /**
         * beforeStart runs after freshManagers and before FontMakerApplication.onCreate, so
         * start-up reads the file and preference written here.
         */
        override fun beforeStart() {
            // The bytes only matter to native graphics.
            FileUtils.replaceFileWithBytes(this, "stored-font", byteArrayOf(0, 1, 0, 0))
            // The value comes first and the key second: the same name as the file written above,
            // stored under ttfFontFile, so a lookup by name finds that file.
            SharedPrefsManager.getInstance(this).set("stored-font", SharedPrefsManager.ttfFontFile)
        }
    }

    /** The same, for a paying user: the process start-up finds the subscription. */
    class PaidStoredFont : StoredFont() {
        override fun beforeStart() {
            // The paid state is set before the stored font and before super.onCreate, so the
            // start-up check of the subscription already sees it.
            Purchases.sharedInstance.setPaidForTest("premium")
            super.beforeStart()
        }
    }

    /**
     * Under StoredFont or PaidStoredFont this is that subclass's instance, whose start-up has
     * already read the stored font.
     */
    private val app = RuntimeEnvironment.getApplication()

    private val tapped = mutableListOf<String>()
    private val taps = object : KeyboardListener {
        // Each tap becomes "value index/count"; the second of two rows, "b", is recorded as "b
        // 1/2".
        override fun itemClicked(value: String, index: Int, count: Int) { tapped += "$value $index/$count" }
        override fun placeholderClicked() {}
    }

    /**
     * Each call removes the next recorded start, so repeated calls return the started intents in
     * the order they began.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    /**
     * The delete key reacts to touch events, so a press is sent as a DOWN at time 0 and an UP 10
     * ms later rather than a click, then posted work is run.
     */
    private fun Editor.delete(id: Int) = keyboard.findViewById<View>(id).let {
        it.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        it.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0))
        idle()
    }

    /** The send waits in SplashActivity for the rewarded ad, which TransparentAdActivity shows and closes. */
    private fun Editor.watchAd() {
        val adIntent = started()
        assertTrue(adIntent.getBooleanExtra("extra_keyboard_reward_ad", false))
        assertNotNull(InterstitialManager.getInstance().pendingCallback)
        // SplashActivity, given the ad intent, starts TransparentAdActivity once the main looper
        // is idled.
        Robolectric.buildActivity(SplashActivity::class.java, adIntent).setup()
        idle()
        val rewardActivity = started()
        assertEquals(TransparentAdActivity::class.java.name, rewardActivity.component!!.className)
        // Setting up the ad activity and idling lets the ad show and close; the cleared callback
        // and the finishing activity show that the send was handed back.
        val adActivity = Robolectric.buildActivity(TransparentAdActivity::class.java, rewardActivity).setup().get()
        idle()
        assertNull(InterstitialManager.getInstance().pendingCallback)
        assertTrue(adActivity.isFinishing)
    }

    @Test
    @Config(application = StoredFont::class)
    fun typesWithShiftAnd123AndDeletesAnEmojiWhole() {
        val editor = Editor()
        // Caps is switched on for "H" and off again for "i"; "123" switches to the digit keys
        // before "2".
        editor.tapId(R.id.caps); editor.tap("H"); editor.tapId(R.id.caps); editor.tap("i")
        editor.tap(app.getString(R.string.layout_keyboard_space)); editor.tap("123"); editor.tap("2")
        assertEquals("Hi 2", editor.text(R.id.editText))
        assertEquals("Hi 2", editor.text(R.id.editTextImage))

        editor.tapId(R.id.smileyButton)
        // Only a shown emoji item is clicked, because items from other categories can be in the
        // view tree while hidden.
        editor.find(editor.keyboard) { it.id == R.id.emojiItem && it.isShown }!!.performClick()
        // The emoji is committed with a U+2063 character on each side, four UTF-16 units in all.
        assertEquals("Hi 2\u2063\uD83D\uDE00\u2063", editor.text(R.id.editText))
        // One delete removes all four units together, and editTextImage follows editText.
        editor.delete(R.id.emojiDelete)
        assertEquals("Hi 2", editor.text(R.id.editText))
        assertEquals("Hi 2", editor.text(R.id.editTextImage))
        // With no marker before the cursor, delete removes a single character, here the "2".
        editor.delete(R.id.emojiDelete)
        assertEquals("Hi ", editor.text(R.id.editText))
    }

    @Test
    @Config(application = StoredFont::class)
    fun firstSendIsFreeThenEachSendWaitsForARewardUntilTheAllowanceIsUsedUp() {
        val editor = Editor()
        editor.tap("h")
        editor.tapId(R.id.sendButton)
        // The first send commits an image straight away, with no ad.
        val image = editor.committed.single()
        assertEquals("image/png", image.description.getMimeType(0))
        assertEquals("${app.packageName}.fileprovider", image.contentUri.authority)

        // For each send in the allowance, the tap alone commits nothing; the image arrives after
        // watchAd. With an allowance of 5, committed goes 1, 1→2, 2→3 … 5→6.
        val allowance = RemoteConfigManager.rewardedUsingKeyboardMaxCount()
        repeat(allowance) { watched ->
            assertEquals(app.getString(R.string.keyboard_send_with_ad), editor.text(R.id.sendButton))
            editor.tapId(R.id.sendButton)
            assertEquals(1 + watched, editor.committed.size)
            editor.watchAd()
            assertEquals(2 + watched, editor.committed.size)
        }

        // Allowance used up: the paywall, no image.
        editor.tapId(R.id.sendButton)
        // Past the allowance the tap commits nothing and starts SplashActivity for the paywall,
        // and the button goes back to the plain send label.
        assertEquals(1 + allowance, editor.committed.size)
        val paywall = started()
        assertEquals(SplashActivity::class.java.name, paywall.component!!.className)
        assertEquals("ToPremium", paywall.getStringExtra("redirect_destination"))
        assertEquals(app.getString(R.string.keyboard_send), editor.text(R.id.sendButton))
    }

    @Test
    @Config(application = StoredFont::class)
    fun anAdWithoutFillNeitherCountsNorSends() {
        val editor = Editor()
        // This first send is the free one, so the next tap needs an ad.
        editor.tapId(R.id.sendButton)
        // The no-fill flag is reset in finally so that it does not outlast this test.
        MaxInterstitialAd.setNoFillForTest(true)
        try {
            editor.tapId(R.id.sendButton)
            editor.watchAd()
        } finally {
            MaxInterstitialAd.setNoFillForTest(false)
        }
        assertEquals(1, editor.committed.size)
        // An ad that never filled commits no image and leaves the rewarded counter in preferences
        // at 0.
        assertEquals(0, SharedPrefsManager.getInstance(app).int(SharedPrefsManager.rewardedUsingKeyboardCurrentCount, 0))
    }

    @Test
    @Config(application = PaidStoredFont::class)
    fun aPayingUserSendsWithoutAds() {
        try {
            val editor = Editor()
            // A paid user gets both images at once, and the button never shows the ad label.
            repeat(2) { editor.tapId(R.id.sendButton) }
            assertEquals(2, editor.committed.size)
            assertEquals(app.getString(R.string.keyboard_send), editor.text(R.id.sendButton))
        } finally {
            // setPaidForTest with no product ids resets the user to unpaid.
            Purchases.sharedInstance.setPaidForTest()
        }
    }

    @Test
    fun withoutFontThePlaceholderLeadsToFontCreation() {
        val editor = Editor()
        // With no stored font the placeholder is shown instead of the text field, and its button
        // opens SplashActivity on font creation.
        assertTrue(editor.keyboard.findViewById<View>(R.id.createFontFirst).isShown)
        assertFalse(editor.keyboard.findViewById<View>(R.id.editText).isShown)
        editor.tapId(R.id.appCompatButton)
        assertEquals("ToCreateFont", started().getStringExtra("redirect_destination"))

        // The keyboard list's empty row (KeyboardAdapter) leads there too.
        val adapter = KeyboardAdapter(emptyList(), false, false, 0, taps)
        adapter.onCreateViewHolder(FrameLayout(editor.service), adapter.getItemViewType(0)).itemView
            .findViewById<View>(R.id.button).performClick()
        val intent = started()
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals("ToCreateFont", intent.getStringExtra("redirect_destination"))
    }

    @Test
    fun aTappedKeyRowReportsItsValueAndPlace() {
        val adapter = KeyboardAdapter(listOf("a", "b"), false, false, 0, taps)
        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(1))
        // Binding position 1 of two rows gives the key the value "b", index 1 and count 2.
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.findViewById<View>(R.id.key).performClick()
        assertEquals(listOf("b 1/2"), tapped)
    }
}
