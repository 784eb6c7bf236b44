package com.eldavia.fontmaker.managers.ad

import android.app.Activity
import android.os.Bundle

/**
 * Empty translucent activity that shows the keyboard's rewarded ad (started by
 * AppLovinRewardedKeyboardManager) and reports a reward back to it.
 */
class TransparentAdActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLovinRewardedManager.initialize(this)
        AppLovinRewardedManager.loadRewardAds { rewarded ->
            // Only a reward counts and sends; a failed or unfilled ad drops the waiting send.
            if (rewarded) {
                // The reward is counted before onRewarded runs.
                AppLovinRewardedKeyboardManager.getInstance().increaseUsingKeyboardCurrentCount(this)
                AppLovinRewardedKeyboardManager.getInstance().onRewarded()
            } else {
                InterstitialManager.getInstance().pendingCallback = null
            }
            // Finishes after either outcome, so the translucent screen closes whether or not the
            // user was rewarded.
            finish()
        }
    }
}
