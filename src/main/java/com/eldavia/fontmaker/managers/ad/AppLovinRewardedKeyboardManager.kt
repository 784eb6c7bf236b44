/*
 * Gates a rewarded ad for keyboard use by comparing a stored counter with a remote maximum, and
 * starts the ad flow by launching TransparentAdActivity. loadRewardAds stores the callback and
 * sets the same removeInterstitialAds flag that AppLovinManager checks, and premium users get the
 * callback at once. onRewarded later runs whichever callback was stored last.
 */
package com.eldavia.fontmaker.managers.ad

import android.content.Context
import android.content.Intent
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SharedPrefsManager

class AppLovinRewardedKeyboardManager private constructor() {

    private var onRewardedCallback: (() -> Unit)? = null

    companion object {
        private var instance : AppLovinRewardedKeyboardManager? = null

        fun getInstance(): AppLovinRewardedKeyboardManager {
            if (instance == null) {
                instance = AppLovinRewardedKeyboardManager()
            }

            return instance!!
        }
    }


    fun isRewardAdsUsingKeyboardAuthorized(context: Context): Boolean {
        val prefs = SharedPrefsManager.getInstance(context)
        val maxCount = RemoteConfigManager.rewardedUsingKeyboardMaxCount()
        val currentCount = prefs.int("rewardedUsingKeyboardCurrentCount", 0)

        // With a maximum of 3, counts 0 to 2 are authorized and 3 is not.
        return currentCount < maxCount
    }

    fun increaseUsingKeyboardCurrentCount(context: Context) {
        val currentCount = SharedPrefsManager.getInstance(context).int("rewardedUsingKeyboardCurrentCount", 0)

        SharedPrefsManager.getInstance(context).set(currentCount + 1, "rewardedUsingKeyboardCurrentCount")
    }

    fun loadRewardAds(context: Context, onRewarded: () -> Unit) {
        // Stored before the premium check, so a later onRewarded call also reaches it; each new
        // call replaces the previous callback.
        onRewardedCallback = onRewarded
        SharedPrefsManager.getInstance(context).set(true, "removeInterstitialAds")
        val premiumManager = PremiumManager.getInstance(context)
        if (premiumManager.isPremium()) {
            onRewarded()
            return
        }

        val intent = Intent(context, TransparentAdActivity::class.java)
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun onRewarded() {
        onRewardedCallback?.invoke()
    }
}
