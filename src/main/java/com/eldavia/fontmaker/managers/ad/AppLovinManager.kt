/*
 * Shows interstitial ads through the AppLovin MAX SDK and passes every rewarded-ad call on to
 * AppLovinRewardedManager. initialize must run first: it keeps a weak activity reference, used
 * here only for analytics events, and starts the SDK. triggerAdsIfNeeded checks premium status,
 * onboarding, install age and a stored removal flag. On its first call that passes, it creates and
 * loads the interstitial, and on later calls it shows the ad once it is ready. The object listens
 * to its own ad, so the callbacks below carry on the load, retry, show and reload cycle, and
 * showAdWhenLoaded carries a pending show from a trigger to onAdLoaded.
 */
package com.eldavia.fontmaker.managers.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

object AppLovinManager: MaxAdListener {
    const val INSTALL_DATE_KEY = "INSTALL_DATE_KEY"

    /**
     * Created on the first triggerAdsIfNeeded call that passes its checks; the listener callbacks
     * run only for this ad, so they see it already initialized.
     */
    private lateinit var interstitialAd: MaxInterstitialAd
    private lateinit var activityRef: WeakReference<Activity>

    /**
     * Counts failed loads in a row, kept as a Double for the pow/min backoff math; every
     * successful load resets it to zero.
     */
    private var retryCount = 0.0
    private var showAdWhenLoaded = false

    /**
     * Referencing the object forces its initialization when this object initializes.
     */
    init {
        AppLovinRewardedManager
    }

    fun increaseAdsAddLetterCount(context: Context) {
        AppLovinRewardedManager.increaseAdsAddLetterCount(context)
    }

    fun increaseAdsTextGenerationCount(context: Context) {
        AppLovinRewardedManager.increaseAdsTextGenerationCount(context)
    }

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)
        AppLovinRewardedManager.initialize(activity)

        val sdk = AppLovinSdk.getInstance(activity)
        // The user identifier is set when the Firebase task succeeds, which may be after
        // initializeSdk has run.
        FirebaseAnalytics.getInstance(activity.applicationContext).appInstanceId.addOnCompleteListener {
            if (it.isSuccessful) {
                sdk.userIdentifier = it.result
            }
        }
        sdk.mediationProvider = "max"
        sdk.initializeSdk()
    }

    fun isLoadRewardAdsAddLetterNeeded(context: Context): Boolean {
        return AppLovinRewardedManager.isLoadRewardAdsAddLetterNeeded(context)
    }

    fun isLoadRewardAdsTextGenerationNeeded(context: Context): Boolean {
        return AppLovinRewardedManager.isLoadRewardAdsTextGenerationNeeded(context)
    }

    fun loadRewardAds(onRewarded: (Boolean) -> Unit) {
        AppLovinRewardedManager.loadRewardAds(onRewarded)
    }

    fun removeInterstitialAds(context: Context) {
        SharedPrefsManager.getInstance(context).set(true, "removeInterstitialAds")
    }

    fun triggerAdsIfNeeded(activity: Activity) {
        // Show Ads
        val premiumManager = PremiumManager.getInstance(activity)
        val prefs = SharedPrefsManager.getInstance(activity)
        val timeToEnable = RemoteConfigManager.hoursToEnableAds()
        val installDate = prefs.date(INSTALL_DATE_KEY)
        val currentDate = Date()
        // Whole hours between install and now, truncated, so a gap of 90 minutes gives 1; abs
        // makes the order of the two dates irrelevant.
        val hoursSinceInstall = ((abs(installDate.time - currentDate.time)) / (1000 * 60 * 60)).toInt()
        val removeInterstitialAds = prefs.bool("removeInterstitialAds", false)

        // A negative remote value keeps ads off; for example, timeToEnable 24 passes after 30
        // hours since install but not after 20.
        if (!premiumManager.isPremium() && prefs.bool("on_boarding_finished", false) && timeToEnable >= 0 && hoursSinceInstall >= timeToEnable && !removeInterstitialAds) {
            if (!::interstitialAd.isInitialized) {
                interstitialAd = MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity)
                interstitialAd.setListener(this)
                interstitialAd.loadAd()
                // The load has only just started, so onAdLoaded shows the ad when it arrives
                // instead of this call.
                showAdWhenLoaded = true
            }

            // On later calls, the ad reloaded after hiding can be shown at once.
            if (interstitialAd.isReady) {
                interstitialAd.showAd()
            }
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdLoaded") }

        // Reset retry attempt
        retryCount = 0.0
        // Cleared after one show, so loads started by onAdHidden only pre-load.
        if (showAdWhenLoaded) {
            interstitialAd.showAd()
            showAdWhenLoaded = false
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdLoadFailed") }

        // Interstitial ad failed to load
        // We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryCount++
        val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())

        // The delay doubles with each failure and caps at 64 seconds: retryCount 1 gives 2 s, 3
        // gives 8 s, and 6 or more gives 64 s.
        Handler().postDelayed({ interstitialAd.loadAd() }, delayMillis)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdDisplayed") }
    }

    override fun onAdClicked(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdClicked") }
    }

    override fun onAdHidden(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdHidden") }
        // Pre-loads the next interstitial so the next trigger finds it ready.
        interstitialAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinAdFailDisplayed") }
        interstitialAd.loadAd()
    }
}
