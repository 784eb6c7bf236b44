/*
 * Shows full-screen interstitial ads and passes rewarded-ad calls through to
 * AppLovinRewardedManager. initialize stores a weak activity reference, prepares the rewarded
 * manager and starts the SDK, using the Firebase app instance ID as the user identifier.
 * triggerAdsIfNeeded decides from premium status, onboarding, remote config and the install date
 * whether an ad may appear. It creates and loads the interstitial on its first allowed call. The
 * listener callbacks log analytics events and reload the ad after it is closed or fails to show.
 * Failed loads are retried with an exponential backoff.
 */
package com.eldavia.fontmaker.managers

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

object AppLovinManager : MaxAdListener {
    private lateinit var interstitialAd: MaxInterstitialAd
    /**
     * Weak so this singleton does not keep the activity alive; callbacks skip their analytics
     * event once it is gone, and reading it before initialize throws because it is lateinit.
     */
    private lateinit var activityRef: WeakReference<Activity>
    const val INSTALL_DATE_KEY = "INSTALL_DATE_KEY"

    val rewardedManager = AppLovinRewardedManager

    /**
     * Kept as a Double so it can go straight into pow; each successful load resets it to zero.
     */
    var loadFailureCount = 0.0
    /**
     * Set by the first triggerAdsIfNeeded so that onAdLoaded shows the ad as soon as it arrives,
     * then cleared after that single show.
     */
    var showWhenLoaded = false

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)
        rewardedManager.initialize(activity)

        AppLovinSdk.getInstance(activity).apply {
            // The ID task completes asynchronously, so the identifier may be assigned after
            // initializeSdk has already run.
            FirebaseAnalytics.getInstance(activity.applicationContext).appInstanceId.addOnCompleteListener {
                if (it.isSuccessful) {
                    settings.userIdentifier = it.result
                }
            }

            setMediationProvider(AppLovinMediationProvider.MAX)
            initializeSdk()
        }
    }

    fun triggerAdsIfNeeded(activity: Activity) {
        val isPremium = PremiumManager.getInstance(activity).isPremium()
        val prefs = SharedPrefsManager.getInstance(activity)

        val adDelay = RemoteConfigManager.hoursToEnableAds()
        val installDate = prefs.date(INSTALL_DATE_KEY)
        // Long division of the millisecond gap truncates toward zero, so an install 90 minutes ago
        // gives -5400000 / 3600000 = -1, and abs makes that 1 hour.
        val hoursInstalled = abs((installDate.time - Date().time) / 3600000).toInt()
        val removeInterstitialAds = prefs.bool("removeInterstitialAds", false)
        // A negative remote delay turns interstitials off entirely; a delay of 0 allows them right
        // after onboarding.
        val shouldShowAds =
            !isPremium && prefs.bool("on_boarding_finished", false) && adDelay >= 0 && hoursInstalled >= adDelay && !removeInterstitialAds
        if (shouldShowAds) {
            // Only the first allowed call builds and loads the ad; later calls show it only when a
            // loaded ad is ready.
            if (!this::interstitialAd.isInitialized) {
                interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
                interstitialAd.setListener(this)
                interstitialAd.loadAd()
                showWhenLoaded = true
            }
            if (interstitialAd.isReady()) {
                interstitialAd.showAd()
            }
        }
    }

    fun removeInterstitialAds(context: Context) {
        SharedPrefsManager.getInstance(context)
            .set(true, "removeInterstitialAds")
    }

    fun isLoadRewardAdsAddLetterNeeded(context: Context) =
        rewardedManager.isLoadRewardAdsAddLetterNeeded(context)

    fun isLoadRewardAdsTextGenerationNeeded(context: Context) =
        rewardedManager.isLoadRewardAdsTextGenerationNeeded(context)

    fun loadRewardAds(onRewarded: (success: Boolean) -> Unit) =
        rewardedManager.loadRewardAds(onRewarded)

    fun increaseAdsAddLetterCount(context: Context) =
        rewardedManager.increaseAdsAddLetterCount(context)

    fun increaseAdsTextGenerationCount(context: Context) =
        rewardedManager.increaseAdsTextGenerationCount(context)

    override fun onAdLoaded(ad: MaxAd?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdLoaded")
        }
        loadFailureCount = 0.0

        if (showWhenLoaded) {
            interstitialAd.showAd()
            showWhenLoaded = false
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdDisplayed")
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdHidden")
        }
        // Preloads the next interstitial so a later trigger finds one ready.
        interstitialAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdClicked")
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdLoadFailed")
        }
        loadFailureCount += 1
        // Backoff doubles per consecutive failure and caps at 2^6: failures 1, 3 and 6 or more
        // wait 2 s, 8 s and 64 s.
        val retryInMs = TimeUnit.SECONDS.toMillis(
            2.0.pow(min(6.0, loadFailureCount)).toLong()
        )
        Handler().postDelayed({ interstitialAd.loadAd() }, retryInMs)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        activityRef.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinAdFailDisplayed")
        }
        interstitialAd.loadAd()
    }
}
