/*
 * Supplies a single argument-free navigation action, from the playground screen to the
 * subscription screen.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R

class PlayGroundFragmentDirections private constructor(
) {
    companion object {
        fun toSubscription(
        ): NavDirections = ActionOnlyNavDirections(R.id.to_subscription)
    }
}
