/*
 * Reads remotely configured feature values, ad timings and promotional data, and turns raw strings
 * into typed results with a fixed fallback when a value is missing or malformed. initialize
 * fetches values and then activates them. Until activation, the getters see the bundled defaults
 * or previously activated values. Every getter goes through getRemoteConfig, which reapplies the
 * settings and defaults to the shared instance on each call. Gson parses JSON values into events,
 * code lists or social link entries, and numeric values are parsed as integers.
 */
package com.eldavia.fontmaker.managers

import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.models.ads.AdVideoEvent
import com.eldavia.fontmaker.models.social_link.FollowUsSocial
import com.eldavia.fontmaker.models.social_link.SocialEvent
import com.eldavia.fontmaker.models.social_link.SocialLinks

object RemoteConfigManager {

    /**
     * Both setters return tasks that are not awaited here. With the 3600-second minimum interval,
     * a fetch made within an hour of the last successful one is served from the cache.
     */
    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build()
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }

    /**
     * For each initialize call, exactly one of these methods runs: failure when fetch or activate
     * fails, success only after activate succeeds.
     */
    interface RemoteConfigListener {

        fun initializeSuccess()

        fun initializeFailed(exception: Exception)
    }

    /**
     * Returns null when the JSON cannot be parsed. Gson also returns null for an empty string, so
     * an unset key gives null.
     */
    fun clubCrossPromoEvent(): SocialEvent? {
        val json = getRemoteConfig().getString("club_cross_promo_event")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<SocialEvent>() {}.type
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun clubCrossPromoLink(): String {
        return getRemoteConfig().getString("club_cross_promo_link")
    }

    /**
     * Parses the same way as clubCrossPromoEvent, but the parsed event is also written to the log.
     */
    fun followSocialEvent(): SocialEvent? {
        val json = getRemoteConfig().getString("follow_social_event")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<SocialEvent>() {}.type
        return try {
            gson.fromJson<SocialEvent>(json, type).also {
                Log.e("RemoteConfManager", "event: $it")
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Falls back to 0 for empty or non-numeric strings such as "3.5". Only NumberFormatException
     * is caught.
     */
    fun freeDailyItem(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("daily_free_items_count_android"))
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun freeUnlockedItems(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("free_unlocked_items"))
        } catch (e: NumberFormatException) {
            0
        }
    }

    fun hoursToEnableAds(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("hours_to_enable_ads"))
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * When the fetch fails, activation is skipped, so the previously activated values or the
     * defaults stay in force.
     */
    fun initialize(listener: RemoteConfigListener) {
        // Fetched values are activated before the listener is told about success
        getRemoteConfig().fetch()
            .addOnSuccessListener { activate(listener) }
            .addOnFailureListener { e -> listener.initializeFailed(e) }
    }

    /**
     * Activation makes the most recently fetched values visible to later getString and getBoolean
     * calls.
     */
    private fun activate(listener: RemoteConfigListener) {
        getRemoteConfig().activate()
            .addOnSuccessListener { listener.initializeSuccess() }
            .addOnFailureListener { e -> listener.initializeFailed(e) }
    }

    /**
     * Each getter has its own fallback: a bad value gives 5 here, while the counters above give 0.
     */
    fun interstitialCloseDelay(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("interstitial_close_btn_appearing_delay"))
        } catch (e: NumberFormatException) {
            5
        }
    }

    fun interstitialVideoEvent(): AdVideoEvent? {
        val json = getRemoteConfig().getString("interstitial_video_event_android")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<AdVideoEvent>() {}.type
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The non-null assertion turns a null parse, such as from an empty string, into an exception,
     * which the catch maps to an empty list.
     */
    fun promoCodes(): List<String> {
        val json = getRemoteConfig().getString("promo_codes")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<List<String>>() {}.type
        return try {
            gson.fromJson<List<String>>(json, type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Falls back to 60 seconds when the value is not an integer.
     */
    fun rewardedAdForceCloseDelayInSec(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("rewarded_ad_force_close_delay_in_sec"))
        } catch (e: NumberFormatException) {
            60
        }
    }

    fun rewardedAdFreeTextGenerationCount(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("rewarded_ad_free_text_generation_count"))
        } catch (e: NumberFormatException) {
            3
        }
    }

    fun rewardedAdLetterInterval(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("rewarded_ad_letter_interval"))
        } catch (e: NumberFormatException) {
            5
        }
    }

    fun rewardedUsingKeyboardMaxCount(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("rewarded_using_keyboard_max_count"))
        } catch (e: NumberFormatException) {
            5
        }
    }

    /**
     * No fallback is applied here; an absent key reads as false.
     */
    fun showInterstitialVideo(): Boolean {
        return getRemoteConfig().getBoolean("show_interstitial_video_android")
    }

    /**
     * Entries with a blank username or an unrecognized type are dropped, and any parse exception
     * yields an empty list. For example, three entries (an instagram entry with a username, a
     * snapchat entry with a blank username, and an entry of unknown type) give a single Instagram
     * item.
     */
    fun socialLinksForInterstitial(): List<FollowUsSocial> {
        val json = getRemoteConfig().getString("social_links_for_interstitial")
        val gson = GsonBuilder().create()
        val type = object : TypeToken<SocialLinks>() {}.type
        return try {
            // A null result is treated as having no links.
            val socialLinks = gson.fromJson<SocialLinks?>(json, type)
                ?.socialLinks
                ?: emptyList()
            socialLinks.mapNotNull { model ->
                when {
                    // The blank check runs first, so an entry with a recognized type but an empty
                    // username is still skipped.
                    model.username.isBlank() -> null
                    model.type == "twitter" -> FollowUsSocial.Twitter(model)
                    model.type == "tiktok" -> FollowUsSocial.TikTok(model)
                    model.type == "instagram" -> FollowUsSocial.Instagram(model)
                    model.type == "snapchat" -> FollowUsSocial.Snapchat(model)
                    else -> null
                }
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun subscriptionPlan(): String {
        return getRemoteConfig().getString("subscription_plan_android")
    }

    /**
     * Falls back to screen 1 when the value is missing or not an integer.
     */
    fun subscriptionScreen(): Int {
        return try {
            Integer.parseInt(getRemoteConfig().getString("subscription_screen"))
        } catch (e: NumberFormatException) {
            1
        }
    }
}
