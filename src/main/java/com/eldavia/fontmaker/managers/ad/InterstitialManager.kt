package com.eldavia.fontmaker.managers.ad

import android.content.Context
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SharedPrefsManager
import java.util.Date
import kotlin.math.abs

/**
 * Holds the keyboard send that waits for its full-screen ad. canShow is the gate of
 * AppLovinManager.triggerAdsIfNeeded, without showing anything.
 */
class InterstitialManager private constructor() {

    var pendingCallback: InterstitialCallback? = null

    companion object {
        private var instance: InterstitialManager? = null

        fun getInstance(): InterstitialManager {
            if (instance == null) {
                instance = InterstitialManager()
            }

            return instance!!
        }

        fun canShow(context: Context): Boolean {
            val prefs = SharedPrefsManager.getInstance(context)
            val timeToEnable = RemoteConfigManager.hoursToEnableAds()
            val installDate = prefs.date(AppLovinManager.INSTALL_DATE_KEY)
            val hoursSinceInstall = (abs(installDate.time - Date().time) / (1000 * 60 * 60)).toInt()

            return !PremiumManager.getInstance(context).isPremium() && prefs.bool("on_boarding_finished", false) &&
                timeToEnable >= 0 && hoursSinceInstall >= timeToEnable && !prefs.bool("removeInterstitialAds", false)
        }
    }
}
