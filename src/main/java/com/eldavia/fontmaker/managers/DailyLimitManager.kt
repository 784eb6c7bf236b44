/*
 * Tracks a free daily item allowance, stored in SharedPrefsManager under "dailyLimit", with the
 * next reset time under "dailyLimitResetDateKey". init waits for PremiumManager.refresh and
 * decides from premium state and the remote limit whether the limit applies. It then rolls the
 * allowance over if its reset time has passed and reports the stored count to the listener. Resets
 * are scheduled for 09:00 local time.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import java.util.Calendar
import java.util.Date
import kotlin.math.max

object DailyLimitManager {

    /**
     * Decisions wait for the premium refresh, so nothing reaches the listener until completion
     * runs.
     */
    fun init(context: Context, listener: DailyLimitListener) {
        val premiumManager = PremiumManager.getInstance(context)
        val dailyLimit = RemoteConfigManager.freeDailyItem()

        premiumManager.refresh(
            completion = {
                val isPremium = premiumManager.isPremium()
                val isLimited = isFeatureEnabled(isPremium, dailyLimit)

                listener.dailyLimitEnabled(isLimited)
                if (isLimited) {
                    val sharedPref = SharedPrefsManager.getInstance(context)
                    resetDailyLimitIfNeeded(isPremium, sharedPref)
                    // Falls back to the remote value when no count has been stored yet.
                    listener.dailyLimitUpdated(sharedPref.int("dailyLimit", dailyLimit))
                }
        })
    }

    /**
     * Returns the time left until the next reset as milliseconds inside a Calendar, not as a date.
     * An unset or past reset date gives 0.
     */
    fun getDateBeforeReset(context: Context): Calendar {
        val ms = SharedPrefsManager.getInstance(context)
            .date("dailyLimitResetDateKey", 0L).time - Date().time

        return Calendar.getInstance().apply { timeInMillis = max(ms, 0L) }
    }

    fun resetDailyLimitIfNeeded(isPremium: Boolean, sharedPref: SharedPrefsManager) {
        val resetDate = sharedPref.date("dailyLimitResetDateKey")

        // && binds tighter than ||, so this runs when the stored date is set and already past, or
        // whenever the user is premium. A free user whose stored date equals the epoch gets no
        // reset here.
        if (resetDate != Date(0) && Date().time > resetDate.time || isPremium) {
            val nowMillis = Date().time

            val targetCalendar = Calendar.getInstance()
            targetCalendar.time = Date()
            targetCalendar.set(Calendar.HOUR_OF_DAY, 9)
            targetCalendar[Calendar.MINUTE] = 0
            targetCalendar[Calendar.SECOND] = 0
            targetCalendar[Calendar.MILLISECOND] = 0

            // Compared in whole seconds with a one-second margin. At 08:59:59.5, now/1000 + 1
            // equals the 09:00 second, so the target moves to tomorrow. At 07:00 it stays at
            // today's 09:00.
            if (targetCalendar.timeInMillis / 1000L <= nowMillis / 1000L + 1) {
                targetCalendar.add(Calendar.DATE, 1)
            }

            val nextResetDate = targetCalendar.time

            sharedPref.set(nextResetDate, "dailyLimitResetDateKey")
            // Refills the allowance to the current remote value.
            sharedPref.set(RemoteConfigManager.freeDailyItem(), "dailyLimit")
        }
    }

    // A daily limit of -1 disables the feature; premium users are never limited
    private fun isFeatureEnabled(isPremium: Boolean, dailyLimit: Int): Boolean {
        return dailyLimit != -1 && !isPremium
    }
}
