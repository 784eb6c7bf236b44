/*
 * Checks which Adjust event tokens AdjustManager sends when the same event repeats. Adjust's
 * activity handler is replaced by a dynamic proxy that records the token of every trackEvent call
 * in tracked. Adjust.onCreate has to run after the handler is installed, so that Adjust uses the
 * proxy.
 */
package com.eldavia.fontmaker.managers

import android.Manifest
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.IActivityHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class AdjustManagerTest {

    private val context = RuntimeEnvironment.getApplication()

    companion object {
        /** Tokens Adjust was asked to track, caught by Adjust's own activity-handler hook. */
        val tracked = mutableListOf<String>()
    }

    @Test
    fun firstTimeTokenThenFullProductCompleteOnSecondAndFifth() {
        // A proxy answering null for a method that returns a primitive boolean would throw on
        // unboxing, so boolean methods get false and all others get null.
        AdjustFactory.setActivityHandler(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IActivityHandler::class.java)) { _, method, args ->
            if (method.name == "trackEvent") tracked += (args[0] as AdjustEvent).eventToken
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as IActivityHandler)
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        Adjust.onCreate(AdjustConfig(context, "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX))
        // Drops anything tracked during onCreate, so that only AdjustManager's sends are counted.
        tracked.clear()

        AdjustManager.sendEvent(context, AdjustEventToken.MoreButton)
        AdjustManager.sendEvent(context, AdjustEventToken.MoreButton)
        // The first MoreButton sends a first-time token ahead of its regular one; the second sends
        // only the regular token.
        assertEquals(listOf("ib107l", "r9jfn9", "r9jfn9"), tracked)

        tracked.clear()
        repeat(6) { AdjustManager.sendEvent(context, AdjustEventToken.FullProductComplete) }
        val x = "x7qzvz"
        // Six calls give nine tokens: calls 1, 2 and 5 each send an extra token before x; calls 3,
        // 4 and 6 send only x.
        assertEquals(listOf("m5dnmk", x, "h4pclh", x, x, x, "pfpube", x, x), tracked)
    }
}
