package com.eldavia.fontmaker.managers

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** The singletons keep the first test's preferences; TestFontMakerApplication starts each test without them. */
fun freshManagers() {
    // Cleared so the next getInstance reads the current test's preferences.
    SharedPrefsManager.instance = null
    // PremiumManager's instance field is private, so it is cleared through reflection.
    PremiumManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
