package com.eldavia.fontmaker.managers.ad

import android.app.Activity
import android.os.Bundle

/**
 * Empty translucent activity that shows the keyboard's rewarded ad (started by
 * AppLovinRewardedKeyboardManager) and reports the reward back to it.
 */
class TransparentAdActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLovinRewardedManager.initialize(this)
        AppLovinRewardedManager.loadRewardAds {
            AppLovinRewardedKeyboardManager.getInstance().increaseUsingKeyboardCurrentCount(this)
            AppLovinRewardedKeyboardManager.getInstance().onRewarded()
            finish()
        }
    }
}
