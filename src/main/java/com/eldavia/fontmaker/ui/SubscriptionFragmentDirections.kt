/*
 * Builds the navigation action from the subscription screen to the web view, passing the required
 * url.
 */
package com.eldavia.fontmaker.ui

import androidx.navigation.NavDirections
import directions.ActionSubscriptionToWebView

class SubscriptionFragmentDirections private constructor() {
    companion object {
        fun subscriptionToWebView(
            url: String
        ): NavDirections = ActionSubscriptionToWebView(url)
    }
}
