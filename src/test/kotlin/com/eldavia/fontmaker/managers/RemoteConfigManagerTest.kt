/*
 * Checks how RemoteConfigManager parses Remote Config strings. Unreadable numbers, malformed JSON
 * and broken lists fall back to built-in values, and social links are filtered. A daily count of
 * -1 turns the daily limit off. ShadowRemoteValues answers getString from a map that each test
 * fills. instrumentedPackages is needed so Robolectric can shadow FirebaseRemoteConfig, which is
 * not part of the Android SDK.
 */
package com.eldavia.fontmaker.managers

import com.eldavia.fontmaker.models.social_link.FollowUsSocial
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Plays the Remote Config backend: the values it returns are what the test puts in [values]. */
@Implements(value = FirebaseRemoteConfig::class, isInAndroidSdk = false)
class ShadowRemoteValues {
    companion object {
        /**
         * A static map: each test assigns it before reading any value.
         */
        var values: Map<String, String> = emptyMap()
    }

    /**
     * getString is the one replaced method; reads through it see the map's value, and a key not in
     * the map gets the empty string.
     */
    @Implementation
    fun getString(key: String): String = values[key] ?: ""
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRemoteValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class RemoteConfigManagerTest {

    @Test
    fun badValuesFallBackToTheBuiltInOnes() {
        // Ten integer keys all get "twelve", which does not parse as a number.
        val intKeys = listOf("daily_free_items_count_android", "free_unlocked_items", "hours_to_enable_ads",
            "interstitial_close_btn_appearing_delay", "rewarded_ad_force_close_delay_in_sec",
            "rewarded_ad_free_text_generation_count", "rewarded_ad_letter_interval",
            "rewarded_using_keyboard_max_count", "subscription_screen", "show_interstitial_video_android")
        // A link without a username makes the whole list unreadable.
        ShadowRemoteValues.values = intKeys.associateWith { "twelve" } + mapOf("promo_codes" to "[\"A\"",
            "interstitial_video_event_android" to "{", "social_links_for_interstitial" to """{"socialLinks":[{"type":"snapchat"}]}""")

        with(RemoteConfigManager) {
            // Nine getters fall back to their built-in values, so rewardedUsingKeyboardMaxCount,
            // for example, falls back to 5. The tenth key is read through showInterstitialVideo
            // below.
            assertEquals(listOf(0, 0, 0, 5, 60, 3, 5, 5, 1), listOf(freeDailyItem(), freeUnlockedItems(), hoursToEnableAds(),
                interstitialCloseDelay(), rewardedAdForceCloseDelayInSec(), rewardedAdFreeTextGenerationCount(),
                rewardedAdLetterInterval(), rewardedUsingKeyboardMaxCount(), subscriptionScreen()))
            // The unclosed JSON array and object give an empty list and null.
            assertEquals(emptyList<String>(), promoCodes())
            assertNull(interstitialVideoEvent())
            assertFalse(showInterstitialVideo())
            assertEquals(emptyList<FollowUsSocial>(), socialLinksForInterstitial())
        }
        // Blank usernames and unknown (case-sensitive) types are dropped.
        ShadowRemoteValues.values = mapOf("social_links_for_interstitial" to
            """{"socialLinks":[{"username":" ","type":"tiktok"},{"username":"a","type":"Twitter"},{"username":"b","type":"tiktok"}]}""")
        // Of three links only "b" survives: " " is blank and "Twitter" does not match the
        // lowercase type.
        assertEquals(listOf("b"), RemoteConfigManager.socialLinksForInterstitial().map { (it as FollowUsSocial.TikTok).model.username })
    }

    @Test
    fun minusOneTurnsTheDailyLimitOff() {
        // With -1 the listener only hears that the limit is off, and never gets a count.
        ShadowRemoteValues.values = mapOf("daily_free_items_count_android" to "-1")
        val seen = mutableListOf<Any>()
        DailyLimitManager.init(RuntimeEnvironment.getApplication(), object : DailyLimitListener {
            override fun dailyLimitEnabled(isEnabled: Boolean) { seen += isEnabled }
            override fun dailyLimitUpdated(newValue: Int) { seen += newValue }
        })
        idleMain()
        assertEquals(listOf<Any>(false), seen)
    }
}
