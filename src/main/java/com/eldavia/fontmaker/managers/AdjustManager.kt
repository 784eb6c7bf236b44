/*
 * Connects the Adjust attribution SDK to the app and forwards events to it. initialize must run
 * before any sendEvent call because it starts the SDK; it also links the Adjust device ID to
 * RevenueCat, forwards activity pause and resume to Adjust, and then reports the launch. sendEvent
 * keeps a per-event counter in shared preferences, so first-time and milestone tokens are sent
 * alongside the token tracked on every call.
 */
package com.eldavia.fontmaker.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.revenuecat.purchases.Purchases
import listeners.AdjustListener

object AdjustManager {
    fun initialize(application: Application) {
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val logLevel = LogLevel.SUPRESS

        val config = AdjustConfig(application, "YOUR_ADJUST_APP_TOKEN", environment)
        config.setLogLevel(logLevel) // Change the log level.
        config.setOnAttributionChangedListener(AdjustListener(application)) // Set attribution changed listener.
        config.setOnEventTrackingSucceededListener(AdjustListener(application))
        config.setOnEventTrackingFailedListener(AdjustListener(application))
        config.setOnSessionTrackingSucceededListener(AdjustListener(application))
        config.setOnSessionTrackingFailedListener(AdjustListener(application))
        // This starts the SDK, and every trackEvent call, including the AppLaunch one at the end
        // of this method, depends on it having run.
        Adjust.onCreate(config)

        Purchases.sharedInstance.collectDeviceIdentifiers()

        // The Adjust device ID may not be assigned yet on a fresh install; if getAdid returns
        // null, RevenueCat receives no ID from this call.
        Adjust.getAdid()?.let {
            Purchases.sharedInstance.setAdjustID(it)
        }

        // Adjust measures sessions from onResume and onPause, so these two are forwarded for every
        // activity, and the other callbacks stay empty.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityDestroyed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }

            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}
        })

        sendEvent(application, AdjustEventToken.AppLaunch)
    }

    fun sendEvent(context: Context, event: AdjustEventToken) {
        // The simple class name, e.g. "FullProductComplete", is used as the preferences key for
        // this event's counter.
        val className = event.javaClass.simpleName

        event.firstToken?.let { firstToken ->
            val sharedPrefs = SharedPrefsManager.getInstance(context)
            val prevCounter = sharedPrefs.int(className, 0)

            // Worked example for FullProductComplete: on calls where the stored counter is 0, 1,
            // 2, 3 and 4, the extra event is firstToken, FullProductComplete2's token, none, none,
            // and FullProductComplete5's token; each call leaves the counter one higher.
            val adjustEvent = if (prevCounter == 0) {
                // 1st time event
                sharedPrefs.set(prevCounter + 1, className)
                AdjustEvent(firstToken)
            } else {
                val secondToken = when {
                    event == AdjustEventToken.FullProductComplete && prevCounter == 1 -> AdjustEventToken.FullProductComplete2.token
                    event == AdjustEventToken.FullProductComplete && prevCounter == 4 -> AdjustEventToken.FullProductComplete5.token
                    else -> null
                }

                // When neither milestone matches, no extra event is built, but the counter still
                // advances below.
                if(secondToken == null) null else {
                    sharedPrefs.set(prevCounter + 1, className)
                    AdjustEvent(secondToken)
                }
            }

            adjustEvent?.let {
                Adjust.trackEvent(it)
            }
            // This runs even when no extra event was sent, so for events with a firstToken the
            // counter counts every call.
            sharedPrefs.set(prevCounter + 1, className)
        }

        // The repeat token is tracked on every call regardless of the counter, after any
        // first-time or milestone event.
        Adjust.trackEvent(AdjustEvent(event.token))
    }
}
