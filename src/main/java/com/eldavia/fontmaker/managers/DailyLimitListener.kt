/*
 * Callbacks through which DailyLimitManager.init reports whether a limit applies and its count.
 */
package com.eldavia.fontmaker.managers

interface DailyLimitListener {

    fun dailyLimitEnabled(isEnabled: Boolean)

    fun dailyLimitUpdated(newValue: Int)
}
