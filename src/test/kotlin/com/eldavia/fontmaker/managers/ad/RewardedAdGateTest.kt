/*
 * Checks the counters by which AppLovinManager decides that a rewarded ad is due, and that a
 * premium user skips these ads. It also checks the rewarded-ad and keyboard-reward managers. Each
 * count is increased before the matching check, so the check sees the new count. The premium state
 * is set through the Purchases test hook and applied by a PremiumManager refresh on the main
 * looper.
 */
package com.eldavia.fontmaker.managers.ad

import android.app.Activity
import com.eldavia.fontmaker.managers.SharedPrefsManager
import com.eldavia.fontmaker.managers.idleMain
import com.revenuecat.purchases.Purchases
import com.eldavia.fontmaker.managers.PremiumManager
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedAdGateTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun letterAndTextGenerationGatesFollowTheRemoteCounts() {
        // Shipped defaults: an ad every 5th letter, and from the 3rd text generation on.
        val letterGates = (1..10).map {
            AppLovinManager.increaseAdsAddLetterCount(context)
            AppLovinManager.isLoadRewardAdsAddLetterNeeded(context)
        }
        // With an interval of 5, ten letters give an ad at the 5th and 10th only.
        assertEquals((1..10).map { it % 5 == 0 }, letterGates)
        val textGates = (1..4).map {
            AppLovinManager.increaseAdsTextGenerationCount(context)
            AppLovinManager.isLoadRewardAdsTextGenerationNeeded(context)
        }
        // Text generations need an ad from the 3rd on: false, false, true, true.
        assertEquals(listOf(false, false, true, true), textGates)

        Purchases.sharedInstance.setPaidForTest("fontmaker_premium")
        try {
            PremiumManager.getInstance(context).refresh()
            idleMain()
            // Even with the counts above, a premium user needs neither ad.
            assertFalse(AppLovinManager.isLoadRewardAdsAddLetterNeeded(context))
            assertFalse(AppLovinManager.isLoadRewardAdsTextGenerationNeeded(context))
        } finally {
            // Resets to unpaid and refreshes again, so the premium state does not reach later
            // checks.
            Purchases.sharedInstance.setPaidForTest()
            PremiumManager.getInstance(context).refresh()
            idleMain()
        }
    }

    @Test
    fun rewardedAdRewardsAndTheKeyboardRewardOpensTheAdScreenUntilTheMaximum() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppLovinRewardedManager.initialize(activity)
        var rewarded: Boolean? = null
        // The reward result arrives only after the main looper runs.
        AppLovinRewardedManager.loadRewardAds { rewarded = it }
        idleMain()
        assertEquals(true, rewarded)

        val keyboard = AppLovinRewardedKeyboardManager.getInstance()
        keyboard.loadRewardAds(context) {}
        // Loading a keyboard reward starts TransparentAdActivity and sets removeInterstitialAds in
        // preferences.
        assertEquals(TransparentAdActivity::class.java.name, shadowOf(context).nextStartedActivity.component?.className)
        assertTrue(SharedPrefsManager.getInstance(context).bool("removeInterstitialAds"))
        val authorized = (1..5).map {
            // Each check runs before the count is increased: counts 0 to 4 are allowed, and once
            // the count reaches 5 the sixth check is refused.
            keyboard.isRewardAdsUsingKeyboardAuthorized(context).also { keyboard.increaseUsingKeyboardCurrentCount(context) }
        }
        assertEquals(listOf(true, true, true, true, true), authorized)
        assertFalse(keyboard.isRewardAdsUsingKeyboardAuthorized(context))
    }
}
