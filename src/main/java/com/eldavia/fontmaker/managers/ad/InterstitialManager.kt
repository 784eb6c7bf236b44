package com.eldavia.fontmaker.managers.ad

import android.content.Context

/**
 * Holds the keyboard send that waits for its rewarded ad. canShow is the keyboard's reward
 * allowance (AppLovinRewardedKeyboardManager), without showing anything.
 */
class InterstitialManager private constructor() {

    /**
     * Null when no keyboard send is waiting. The ad callbacks clear it on reward or on failure.
     */
    var pendingCallback: InterstitialCallback? = null

    companion object {
        private var instance: InterstitialManager? = null

        fun getInstance(): InterstitialManager {
            if (instance == null) {
                instance = InterstitialManager()
            }

            return instance!!
        }

        /**
         * Only checks the reward allowance. It neither loads nor shows an ad.
         */
        fun canShow(context: Context): Boolean =
            AppLovinRewardedKeyboardManager.getInstance().isRewardAdsUsingKeyboardAuthorized(context)
    }
}
