/*
 * Drives the whole app shell at a fixed 411x891 dp screen: SplashActivity is started through an
 * ActivityController, and each test reads the NavHostFragment's current destination after every
 * action. Helpers set whether the app's keyboard is enabled in the shadow InputMethodManager,
 * which decides whether startup settles on Home or on the keyboard-enable screen. Other helpers
 * run popup-menu items and read or confirm the latest dialog. Each step is followed by idle so
 * navigation, dialogs and posted callbacks settle. Tests set FontManager's shared validated flags
 * directly and undo premium in finally blocks.
 */
package com.eldavia.fontmaker.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.eldavia.fontmaker.AppStartScreenshot.Companion.visibleTexts
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.ad.TransparentAdActivity
import com.eldavia.fontmaker.managers.inappnotification.FontMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * The screen qualifiers fix width and height in dp, so row positions and layout are the same on
 * every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShellTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * An empty list means no input method is enabled, so the app's keyboard counts as off.
     */
    private fun setKeyboardEnabled(enabled: Boolean) =
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            if (enabled) listOf(InputMethodInfo(app.packageName, "${app.packageName}.keyboard.FontKeyboardService", "Font Maker", null))
            else emptyList())

    /**
     * The default of 1000 ms lets start-up and navigation posts finish.
     */
    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * A null intent is the plain launch. The controller is returned after idling, so the start-up
     * navigation is already done and tests can still pause, resume or send new intents.
     */
    private fun start(intent: Intent? = null): ActivityController<SplashActivity> =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().visible().also { idle() }

    /**
     * Returns null when the controller has no current destination.
     */
    private fun SplashActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    private fun SplashActivity.texts() = visibleTexts(window.decorView)

    private fun menuItem(id: Int) {
        // The menu items are found by the string resource ids passed in, so the popup menu must
        // use those as its item ids.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * The latest dialog must have a window; otherwise the !! throws.
     */
    private fun dialogTexts() = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun clickDialogPositive() {
        // Throws if the latest dialog has no positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        idle()
    }

    @Test
    fun startsToHomeAndShowsPushedNotification() {
        // With the keyboard on, start-up ends on Home instead of the enable screen.
        setKeyboardEnabled(true)
        val activity = start().get()
        assertEquals(R.id.home, activity.destination())
        val texts = activity.texts()
        // Home must list all four tutorial categories.
        listOf(R.string.font_tutorial_category_lowercase, R.string.font_tutorial_category_uppercase,
            R.string.font_tutorial_category_numbers, R.string.font_tutorial_category_specials)
            .forEach { assertTrue(texts.contains(app.getString(it))) }

        // setupService builds the messaging service, and the premiumUnlocked category must surface
        // its title inside the running activity.
        Robolectric.setupService(FontMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app").addData("category", "premiumUnlocked").build())
        idle()
        assertTrue(activity.texts().contains(app.getString(R.string.premium_unlocked_notification_title)))
    }

    @Test
    fun homeMenuActionsReachTheirResults() {
        setKeyboardEnabled(true)
        val activity = start().get()
        val menu = activity.findViewById<View>(R.id.menu)

        // Delete font: the dialog's positive button clears the drawn font.
        FontManager.font.lower.steps.first().isValidated = true
        menu.performClick(); idle()
        menuItem(R.string.home_menu_delete_font)
        assertTrue(dialogTexts().contains(app.getString(R.string.dialog_delete_font_title)))
        clickDialogPositive()
        // Confirming closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // After the delete, no step of any font type is validated.
        assertTrue(FontManager.font.fontTypes().all { type -> type.steps.none { it.isValidated } })

        // Premium code: an empty and an unknown code are refused with the input error.
        menu.performClick(); idle()
        menuItem(R.string.home_menu_use_premium_code)
        // An empty code and an unknown code both keep the dialog open and show the input error,
        // and premium stays off.
        listOf("", "NOT-A-CODE").forEach { code ->
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText(code)
            clickDialogPositive()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertTrue(dialogTexts().contains(app.getString(R.string.dialog_use_premium_code_input_error)))
        }
        assertFalse(PremiumManager.getInstance(app).isPremium())
        // Refused codes leave the dialog open, so it is dismissed by hand before the next menu
        // action.
        ShadowDialog.getLatestDialog().dismiss()

        // Contact opens the web view; back returns to Home.
        menu.performClick(); idle()
        menuItem(R.string.home_menu_contact)
        assertEquals(R.id.web_view_fragment, activity.destination())
        // In the web view, this view is the control that goes back to Home.
        activity.findViewById<View>(R.id.imageView).performClick(); idle()
        assertEquals(R.id.home, activity.destination())

        // Subscription: the paywall's start ends unpaid, with its message.
        menu.performClick(); idle()
        menuItem(R.string.home_menu_subscription)
        assertEquals(R.id.subscription, activity.destination())
        // Continue starts the purchase, which ends unpaid.
        activity.findViewById<View>(R.id.continueButton).performClick(); idle()
        // The message carries the refused purchase's own error: the product was fetched and bought.
        assertTrue(dialogTexts().any { it.startsWith(app.getString(R.string.subscription_not_completed) + "\n") })
        assertFalse(PremiumManager.getInstance(app).isPremium())
    }

    @Test
    fun homeRowsAndButtonsNavigate() {
        setKeyboardEnabled(true)
        val activity = start().get()
        // The row is found again on each call, so a view from before navigating away and back is
        // never clicked.
        val lowercaseRow = { activity.findViewById<RecyclerView>(R.id.rw_items).findViewHolderForAdapterPosition(1)!!.itemView }
        // Nothing drawn yet: adding a font starts with the tutorial; a begun category opens for editing.
        lowercaseRow().performClick(); idle()
        assertEquals(R.id.font_tutorial, activity.destination())
        // A validated first step makes the category count as begun, so the same row now opens for
        // editing instead of the tutorial.
        FontManager.font.lower.steps.first().isValidated = true
        activity.onBackPressed(); idle()
        lowercaseRow().performClick(); idle()
        assertEquals(R.id.font_creation, activity.destination())
        // Cleared again because FontManager's font is shared with later tests.
        FontManager.font.lower.steps.first().isValidated = false
        activity.onBackPressed(); idle()

        // The "use without ads" button leads to the paywall.
        activity.findViewById<View>(R.id.button_use_without_ads).performClick(); idle()
        assertEquals(R.id.subscription, activity.destination())
    }

    @Test
    fun keyboardPromptAndRedirects() {
        // Without the keyboard, Home opens the enable screen, which leaves once the keyboard is on.
        setKeyboardEnabled(false)
        val controller = start()
        val activity = controller.get()
        // With the keyboard off, start-up lands on the enable screen.
        assertEquals(R.id.using_keyboard, activity.destination())
        activity.findViewById<View>(R.id.enable_it_second).performClick(); idle()
        // Its button opens the system input method settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        setKeyboardEnabled(true)
        // Pausing and resuming stands in for returning from Settings, and with the keyboard now
        // on, the screen moves to the tutorial.
        controller.pause().resume(); idle()
        assertEquals(R.id.font_tutorial, controller.get().destination())

        // The keyboard's reward-ad request, to the running app, opens the ad activity.
        controller.newIntent(Intent(app, SplashActivity::class.java).putExtra("extra_keyboard_reward_ad", true))
        // Only the started component's class name is compared.
        assertEquals(TransparentAdActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The keyboard's redirect starts the app on the paywall, on top of Home.
        val redirected = start(Intent(app, SplashActivity::class.java).putExtra("redirect_destination", "ToPremium")).get()
        assertEquals(R.id.subscription, redirected.destination())
    }

    @Test
    fun restoreLeavesThePaywallOnlyWhenTheRefreshFindsASubscription() {
        setKeyboardEnabled(true)
        // Started with the redirect extra, so the test begins on the paywall.
        val activity = start(Intent(app, SplashActivity::class.java).putExtra("redirect_destination", "ToPremium")).get()
        // Nothing is paid yet, so restore shows the "nothing restored" message and the paywall
        // stays.
        activity.findViewById<View>(R.id.restore).performClick(); idle()
        assertTrue(dialogTexts().any { it.startsWith(app.getString(R.string.subscription_nothing_restored)) })
        ShadowDialog.getLatestDialog().dismiss()

        // No PremiumManager refresh is made here, so leaving for Home depends on the refresh that
        // restore runs itself.
        Purchases.sharedInstance.setPaidForTest("premium")
        try {
            activity.findViewById<View>(R.id.restore).performClick(); idle()
            assertEquals(R.id.home, activity.destination())
        } finally {
            Purchases.sharedInstance.setPaidForTest()
        }
    }
}
