/*
 * Supplies HomeViewModel to ViewModelProvider, built with the application passed in.
 */
package com.eldavia.fontmaker.ui.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(val application: Application):
        ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked, so a HomeViewModel is returned for any request.
        return HomeViewModel(app = application) as T
    }
}
