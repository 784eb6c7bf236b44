package com.eldavia.fontmaker

import com.eldavia.fontmaker.managers.freshManagers

/**
 * The application of every test (robolectric.properties): each test starts as a new process, so the
 * app's start-up reads this test's preferences, not the ones an earlier test left in the singletons.
 */
open class TestFontMakerApplication : FontMakerApplication() {

    /**
     * Order matters: the singletons are cleared before beforeStart writes, and both happen before
     * super.onCreate reads what is stored.
     */
    override fun onCreate() {
        freshManagers()
        beforeStart()
        super.onCreate()
    }

    /** What the app stored before this process started, written with fresh managers. */
    open fun beforeStart() {}
}
