/*
 * Loads, shows and tracks a single rewarded ad, and keeps the preference counters that decide when
 * a reward ad is required. The add-letter and text-generation checks read these counters against
 * remote config values. Callers raise the counters through the increase methods. loadRewardAds
 * stores a result callback and either shows a ready ad or loads one and shows it on arrival. While
 * an ad is up, a delayed task brings the host activity back to close it. The listener callbacks
 * cancel that task, report true on reward or false on no fill or display failure, and reload.
 */
package com.eldavia.fontmaker.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.Toast
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.eldavia.fontmaker.R
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

object AppLovinRewardedManager : MaxRewardedAdListener {
    /**
     * lateinit: initialize must run before any other method or callback reads this or rewardedAd.
     */
    lateinit var activity: WeakReference<Activity>
    lateinit var rewardedAd: MaxRewardedAd

    /**
     * The pending force-close runnable; onAdHidden and onAdDisplayFailed remove it from the
     * handler so it does not fire after the ad is gone.
     */
    private var forceCloseTask: Runnable? = null
    private val handler = Handler()
    private var loadFailureCount = 0.0
    private var showWhenLoaded = false
    /**
     * Replaced by each loadRewardAds call and never cleared, so a later display failure or reward
     * still reaches the most recent caller.
     */
    private var onRewardedCallback: ((rewarded: Boolean) -> Unit)? = null

    fun initialize(activity: Activity) {
        this.activity = WeakReference(activity)
        rewardedAd = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity)
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    fun isLoadRewardAdsAddLetterNeeded(context: Context): Boolean {
        val isPremium = PremiumManager.getInstance(context).isPremium()
        val prefs = SharedPrefsManager.getInstance(context)
        val letterInterval = RemoteConfigManager.rewardedAdLetterInterval()
        val rewardedAdCount = prefs.int("rewardedAdLetterCount", 0)
        // With an interval of 3, counts 3, 6 and 9 give remainder 0 and require an ad, while 1, 2,
        // 4 and 5 do not; a count of 0 never does.
        val remainder = rewardedAdCount % letterInterval

        return !isPremium && rewardedAdCount != 0 && remainder == 0
    }

    fun isLoadRewardAdsTextGenerationNeeded(context: Context): Boolean {
        val isPremium = PremiumManager.getInstance(context).isPremium()
        val prefs = SharedPrefsManager.getInstance(context)
        val freeTextGenCounts = RemoteConfigManager.rewardedAdFreeTextGenerationCount()
        val rewardedAdCount = prefs.int("rewardedAdFreeTextGenerationCount", 0)

        // With 5 free generations, counts 0 to 4 need no ad and every count from 5 on does.
        return !isPremium && rewardedAdCount >= freeTextGenCounts
    }

    fun loadRewardAds(onRewarded: (rewarded: Boolean) -> Unit) {
        onRewardedCallback = onRewarded
        // A ready ad is shown at once; otherwise onAdLoaded shows it because showWhenLoaded is
        // set.
        if (rewardedAd.isReady()) {
            showRewardedAd()
        } else {
            showWhenLoaded = true
            rewardedAd.loadAd()
        }
    }

    fun increaseAdsAddLetterCount(context: Context) {
        val prefs = SharedPrefsManager.getInstance(context)

        // Read, add one, write back; the stored counter starts from 0 when absent.
        val currentLetterCount = prefs.int("rewardedAdLetterCount", 0) + 1
        SharedPrefsManager.getInstance(context)
            .set(currentLetterCount, "rewardedAdLetterCount")
    }

    fun increaseAdsTextGenerationCount(context: Context) {
        val prefs = SharedPrefsManager.getInstance(context)

        val currentGenTextCount = prefs.int("rewardedAdFreeTextGenerationCount", 0) + 1
        SharedPrefsManager.getInstance(context)
            .set(currentGenTextCount, "rewardedAdFreeTextGenerationCount")
    }

    private fun showRewardedAd() {
        rewardedAd.showAd()

        activity.get()?.also { context ->
            val forceCloseDelay = RemoteConfigManager.rewardedAdForceCloseDelayInSec()
            Toast.makeText(
                context,
                context.getString(R.string.add_automatically_close, forceCloseDelay),
                Toast.LENGTH_LONG
            ).show()
            // Brings the host activity back to the front, closing the ad shown above it
            forceCloseTask = Runnable {
                context.startActivity(
                    Intent(context, context.javaClass)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
            handler.postDelayed(forceCloseTask!!, forceCloseDelay * 1000L)
        }
    }

    override fun onAdLoaded(ad: MaxAd?) {
        activity.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinRewardedAdLoaded")
        }
        loadFailureCount = 0.0

        if (showWhenLoaded) {
            showRewardedAd()
            showWhenLoaded = false
        }
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        activity.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinRewardedAdDisplayed")
        }
    }

    override fun onAdHidden(ad: MaxAd?) {
        // The user closed the ad first, so the pending forced return must not restart the
        // activity.
        forceCloseTask?.also { handler.removeCallbacks(it) }
        activity.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinRewardedAdHidden")
        }
        rewardedAd.loadAd()
    }

    override fun onAdClicked(ad: MaxAd?) {
        activity.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinRewardedAdClicked")
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        // 204: no fill
        if (error != null && error.code == 204) {
            activity.get()?.also { context ->
                AnalyticsManager.send(context, "appLovinRewardedNoFill")
            }
            // No fill ends the request with a false result and schedules no retry.
            onRewardedCallback?.invoke(false)
        } else {
            activity.get()?.also { context ->
                AnalyticsManager.send(context, "appLovinRewardedAdFailed")
            }
            // Other errors are retried with backoff instead of reporting false: failures 1, 3 and
            // 6 or more wait 2 s, 8 s and 64 s. showWhenLoaded stays set, so the retried load
            // still shows the ad.
            loadFailureCount += 1
            val retryInMs = TimeUnit.SECONDS.toMillis(
                2.0.pow(min(6.0, loadFailureCount)).toLong()
            )
            Handler().postDelayed({ rewardedAd.loadAd() }, retryInMs)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        activity.get()?.also { context ->
            AnalyticsManager.send(context, "appLovinRewardedAdFailDisplayed")
        }
        // No ad is shown, so nothing is left to close and no reward comes.
        forceCloseTask?.also { handler.removeCallbacks(it) }
        onRewardedCallback?.invoke(false)
        rewardedAd.loadAd()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        // The only path that reports true; finishing the video alone grants nothing.
        onRewardedCallback?.invoke(true)
    }
}
