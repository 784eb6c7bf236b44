/*
 * Builds the three navigation actions leaving the welcome screen. The first goes to keyboard
 * enabling with isDoneVisible and autoDismissEnabled, whose defaults of true and false match
 * EnableKeyboardFragmentArgs. The second goes to subscription with no arguments, and the third
 * goes to the web view with a required url.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.fontmaker.R
import directions.ActionWelcomeToEnableKeyboard
import directions.ActionWelcomeToWebView

class WelcomeFragmentDirections private constructor() {
    companion object {
        fun welcomeToEnableKeyboard(
            isDoneVisible: Boolean = true,
            autoDismissEnabled: Boolean = false
        ): NavDirections = ActionWelcomeToEnableKeyboard(isDoneVisible, autoDismissEnabled)
        fun welcomeToSubscription(
        ): NavDirections = ActionOnlyNavDirections(R.id.welcome_to_subscription)
        fun welcomeToWebView(
            url: String
        ): NavDirections = ActionWelcomeToWebView(url)
    }
}
