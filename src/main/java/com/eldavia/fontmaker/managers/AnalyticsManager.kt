/*
 * Forwards app events and the signed-in user id to Firebase Analytics, logging each call to logcat
 * first. send turns an optional property map into a Bundle, copying String, Int, Boolean, Double,
 * Float and Long values by their runtime type.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.eldavia.fontmaker.extensions.logTag

object AnalyticsManager {

    // region Sending Events

    fun send(context: Context, eventName: String, properties: HashMap<String, Any?>? = null) {
        Log.v(AnalyticsManager::class.java.logTag(),
            "Sending - $eventName: ${properties ?: "[:]"}"
        )

        // Stays null when no properties are passed, so the event is logged with no parameters.
        var bundle: Bundle? = null

        if (properties !== null) {
            bundle = Bundle()

            for ((key, value) in properties) {
                when (value) {
                    is String -> bundle.putString(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Long -> bundle.putLong(key, value)
                    else -> bundle.putString(key, null)
                }
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }

    // endregion

    // region User Identication

    fun unifyIdentity(context: Context, userId: String) {
        Log.d(AnalyticsManager::class.java.logTag(), "Unifying identity for ROI with id: $userId")
        // Later Analytics events carry this id as their user id.
        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }

    // endregion
}
