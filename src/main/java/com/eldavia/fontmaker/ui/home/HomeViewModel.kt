/*
 * Holds the home screen's state and reacts to its buttons by updating FontManager's current font
 * type and step, then raising data-binding property changes that the fragment observes. The
 * Unit-valued properties carry no data, so only their change notifications act as one-shot events.
 * onResume registers the fragment's callback and may raise the enable-keyboard prompt, and onPause
 * unregisters it and calls onCleared.
 */
package com.eldavia.fontmaker.ui.home

import android.app.Application
import android.view.View

import androidx.databinding.Bindable
import androidx.databinding.Observable

import com.eldavia.fontmaker.BR
import com.eldavia.fontmaker.base.BaseViewModel
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.KeyboardManager
import com.eldavia.fontmaker.managers.NavigationManager
import com.eldavia.fontmaker.managers.NavigationOrigin
import com.eldavia.fontmaker.models.font.FontType

class HomeViewModel(val app: Application): BaseViewModel() {
    var displayFontCreation = false
        @Bindable get
        private set
    /**
     * Only onResume writes this, and only to true, so for one instance the prompt is raised at
     * most once.
     */
    var displayEnableKeyboard = false
        @Bindable get
        private set

    @get:Bindable val displayPremiumExpired = Unit
    @get:Bindable val displayMenu = Unit
    @get:Bindable val openPlayground = Unit
    @get:Bindable val openLowerCreation = Unit
    @get:Bindable val displayFontGeneratingPopup = Unit

    override fun onPause(onPropertyChangedCallback: Observable.OnPropertyChangedCallback?) {
        removeOnPropertyChangedCallback(onPropertyChangedCallback)
        onCleared()
    }

    override fun onResume(onPropertyChangedCallback: Observable.OnPropertyChangedCallback?) {
        addOnPropertyChangedCallback(onPropertyChangedCallback)
        // The prompt is raised only when the keyboard is not enabled, it was not already raised,
        // and the user did not just return from the enable-keyboard screen. In every other case
        // the recorded navigation origin is cleared.
        if (!KeyboardManager.isThisKeyboardEnabled(app) && !displayEnableKeyboard &&
            NavigationManager.navigationOrigin != NavigationOrigin.EnableKeyboard) {
            displayEnableKeyboard = true
            notifyPropertyChanged(BR.displayEnableKeyboard)
        } else NavigationManager.resetNavigationOrigin()
    }

    fun onAddFont(fontType: FontType) {
        AnalyticsManager.send(app, "homeAdd_button",
                hashMapOf("family" to fontType.analyticsName))
        FontManager.currentFontType = fontType
        // Resumes at the first unvalidated step, or starts over at the first step when all are
        // validated. An empty step list makes first() throw.
        FontManager.currentFontStep = fontType.steps.firstOrNull { !it.isValidated }
                ?: fontType.steps.first()
        displayFontCreation = true
        notifyPropertyChanged(BR.displayFontCreation)
    }

    fun onEditFont(fontType: FontType) {
        AnalyticsManager.send(app, "homeEdit_button",
                hashMapOf("family" to fontType.analyticsName))
        FontManager.currentFontType = fontType
        // Unlike onAddFont, a fully validated font opens on its last step, and displayFontCreation
        // is set to false.
        FontManager.currentFontStep = fontType.steps.firstOrNull { !it.isValidated }
                ?: fontType.steps.last()
        displayFontCreation = false
        notifyPropertyChanged(BR.displayFontCreation)
    }

    fun onBottomButtonClicked() {
        // Until the lower-case set is done, the bottom button switches to it at its first
        // unvalidated step. After that it opens the playground.
        if (!FontManager.font.isLowerDone()) {
            FontManager.currentFontType = FontManager.font.lower
            FontManager.currentFontStep = FontManager.currentFontType.steps.firstOrNull { !it.isValidated }
                    ?: FontManager.currentFontType.steps.first()
            notifyPropertyChanged(BR.openLowerCreation)
        } else notifyPropertyChanged(BR.openPlayground)
    }

    fun onMenuClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.MoreButton)
        AnalyticsManager.send(app, "homeMenu_button")
        notifyPropertyChanged(BR.displayMenu)
    }
}
