/*
 * Supplies the single navigation action from the daily limit screen to the subscription screen,
 * carrying no arguments.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

class DailyLimitFragmentDirections private constructor(
) {
    companion object {
        fun dailyLimitToSubscription(
        ): NavDirections = ActionOnlyNavDirections(R.id.dailyLimit_to_subscription)
    }
}
