package com.eldavia.fontmaker

import android.app.Application
import com.eldavia.fontmaker.managers.AdjustManager
import com.google.firebase.FirebaseApp

class FontMakerApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase comes first: analytics and messaging are used from AdjustManager on. Its settings
        // are the placeholder string resources google_app_id, google_api_key and project_id.
        FirebaseApp.initializeApp(this)
        AdjustManager.initialize(this)
    }
}
