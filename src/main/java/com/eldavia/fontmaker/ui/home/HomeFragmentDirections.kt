/*
 * Navigation actions leaving the home screen. Argument-free destinations use
 * ActionOnlyNavDirections with an action ID, and the others build a dedicated directions class
 * that carries flags or a URL.
 */
package com.eldavia.fontmaker.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.eldavia.fontmaker.R

import directions.HomeToEnableKeyboard
import directions.ToFontCreation
import directions.ToFontTutorial
import directions.ToWebView

class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Both flags default to true when the caller omits them.
     */
    public fun toFontCreation(isEdition: Boolean = true, canClose: Boolean = true):
        NavDirections = ToFontCreation(isEdition, canClose)

    public fun toFontTutorial(canClose: Boolean = true): NavDirections =
        ToFontTutorial(canClose)

    public fun toPlayGroundFragment(): NavDirections = ActionOnlyNavDirections(R.id.toPlayGroundFragment)

    public fun toWebView(url: String): NavDirections = ToWebView(url)

    public fun homeToUsingKeyboard(): NavDirections = ActionOnlyNavDirections(R.id.home_to_using_keyboard)

    /**
     * isDoneVisible defaults to true and autoDismissEnabled to false.
     */
    public fun homeToEnableKeyboard(isDoneVisible: Boolean = true, autoDismissEnabled: Boolean = false):
        NavDirections = HomeToEnableKeyboard(isDoneVisible, autoDismissEnabled)

    public fun homeToSubscription(): NavDirections = ActionOnlyNavDirections(R.id.home_to_subscription)
  }
}
