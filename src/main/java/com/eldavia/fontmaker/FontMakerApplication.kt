package com.eldavia.fontmaker

import android.app.Application
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.FontManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.google.firebase.FirebaseApp

open class FontMakerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase comes first: analytics and messaging are used from AdjustManager on. Its settings
        // are the placeholder string resources google_app_id, google_api_key and project_id.
        FirebaseApp.initializeApp(this)
        // Adjust starts after Firebase. The attribution ID may come later, through AdjustListener.
        AdjustManager.initialize(this)
        // Once per process, for the app's screens and for the keyboard alike: the stored font and
        // the premium state.
        FontManager.initialize(this) {}
        // Runs on every process start, including a process started only for the keyboard service.
        PremiumManager.getInstance(this).refresh()
    }
}
