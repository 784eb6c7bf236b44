package com.eldavia.fontmaker.managers.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.widget.Toast
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Rewarded ad manager. It holds one pending callback, and each loadRewardAds call replaces it.
 */
object AppLovinRewardedManager: MaxRewardedAdListener {
    private lateinit var rewardedAd: MaxRewardedAd
    private lateinit var activityRef: WeakReference<Activity>

    private var retryCount = 0.0
    private var rewardedCallback: ((Boolean) -> Unit)? = null
    private var showAdWhenLoaded = false
    /**
     * Handler() binds to the looper of the thread that first touches this object.
     */
    private val handler = Handler()
    private var forceCloseRunnable: Runnable? = null

    fun increaseAdsAddLetterCount(context: Context) {
        val currentCount = SharedPrefsManager.getInstance(context).int("rewardedAdLetterCount", 0)

        SharedPrefsManager.getInstance(context).set(currentCount + 1, "rewardedAdLetterCount")
    }

    fun increaseAdsTextGenerationCount(context: Context) {
        val currentCount = SharedPrefsManager.getInstance(context).int("rewardedAdFreeTextGenerationCount", 0)

        SharedPrefsManager.getInstance(context).set(currentCount + 1, "rewardedAdFreeTextGenerationCount")
    }

    fun initialize(activity: Activity) {
        activityRef = WeakReference(activity)
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    fun isLoadRewardAdsAddLetterNeeded(context: Context): Boolean {
        val premiumManager = PremiumManager.getInstance(context)
        val prefs = SharedPrefsManager.getInstance(context)
        val rewardedAdLetterInterval = RemoteConfigManager.rewardedAdLetterInterval()
        val currentCount = prefs.int("rewardedAdLetterCount", 0)

        // Fires on every interval-th letter, for example on counts 3, 6 and 9 with an interval of
        // 3. A count of zero never fires.
        return !premiumManager.isPremium() && currentCount != 0 && currentCount % rewardedAdLetterInterval == 0
    }

    fun isLoadRewardAdsTextGenerationNeeded(context: Context): Boolean {
        val premiumManager = PremiumManager.getInstance(context)
        val prefs = SharedPrefsManager.getInstance(context)
        val freeTextGenerationCount = RemoteConfigManager.rewardedAdFreeTextGenerationCount()
        val currentCount = prefs.int("rewardedAdFreeTextGenerationCount", 0)

        // Unlike the letter check, this stays true once the threshold is reached.
        return !premiumManager.isPremium() && currentCount >= freeTextGenerationCount
    }

    fun loadRewardAds(onRewarded: (Boolean) -> Unit) {
        rewardedCallback = onRewarded
        if (rewardedAd.isReady) {
            showRewardedAd()
        } else {
            // Rewarded ad is not ready: show it as soon as it has loaded.
            showAdWhenLoaded = true
            rewardedAd.loadAd()
        }
    }

    /**
     * After the remote delay, the activity that was current at show time is finished, unless
     * onAdHidden cancels the timer first.
     */
    private fun showRewardedAd() {
        rewardedAd.showAd()

        activityRef.get()?.let { activity ->
            val forceCloseTimerInSec = RemoteConfigManager.rewardedAdForceCloseDelayInSec()
            Toast.makeText(activity, activity.getString(R.string.add_automatically_close, forceCloseTimerInSec), Toast.LENGTH_LONG).show()

            // Define a new force close runnable for the current ad.
            forceCloseRunnable = Runnable {
                activity.finishAndRemoveTask()
            }
            // The delay is given in seconds and converted to milliseconds, so 30 becomes 30000 ms.
            handler.postDelayed(forceCloseRunnable!!, forceCloseTimerInSec * 1000L)
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        // Rewarded ad is ready to be shown. rewardedAd.isReady() will now return 'true'
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdLoaded") }

        // Reset retry attempt
        retryCount = 0.0
        if (showAdWhenLoaded) {
            showRewardedAd()
            showAdWhenLoaded = false
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // Check if the error is related to "NO_FILL"
        if (error?.code == 204) {
            activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedNoFill") }
            rewardedCallback?.invoke(false)
        } else {
            activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdFailed") }
            // Rewarded ad failed to load. We recommend retrying with exponentially higher delays up to a maximum delay (in this case 64 seconds).
            retryCount++
            val delayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, retryCount)).toLong())

            // Same backoff as for interstitials, capped at 64 seconds.
            Handler().postDelayed({ rewardedAd.loadAd() }, delayMillis)
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdDisplayed") }

    }

    override fun onAdClicked(ad: MaxAd?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdClicked") }

    }

    override fun onAdHidden(ad: MaxAd?) {
        // Cancel the force close timer if the ad is dismissed before the timer completes.
        forceCloseRunnable?.let {
            handler.removeCallbacks(it)
        }

        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdHidden") }

        // Rewarded ad is hidden. Pre-load the next ad
        rewardedAd.loadAd()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        activityRef.get()?.let { AnalyticsManager.send(it, "appLovinRewardedAdFailDisplayed") }
        // No ad is shown, so nothing is left to close and no reward comes.
        forceCloseRunnable?.let { handler.removeCallbacks(it) }
        rewardedCallback?.invoke(false)

        // Rewarded ad failed to display. We recommend loading the next ad
        rewardedAd.loadAd()
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        rewardedCallback?.invoke(true)

    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
    }
}
