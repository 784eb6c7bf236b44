/*
 * Holds the keyboard's string items, registers the property callback on resume and removes it on
 * pause.
 */
package com.eldavia.fontmaker.keyboard

import androidx.databinding.Observable

import com.eldavia.fontmaker.base.BaseViewModel

class TLKeyboardViewModel : BaseViewModel() {
    var items: List<String> = listOf()

    override fun onResume(propertyChangedCallback: Observable.OnPropertyChangedCallback?) {
        addOnPropertyChangedCallback(propertyChangedCallback)
    }

    override fun onPause(propertyChangedCallback: Observable.OnPropertyChangedCallback?) {
        removeOnPropertyChangedCallback(propertyChangedCallback)
        // Runs onCleared on each pause, after the callback is removed.
        onCleared()
    }
}
