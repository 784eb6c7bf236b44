/*
 * Receives the Adjust SDK's attribution and tracking callbacks. A new attribution's device id is
 * passed to the Purchases shared instance. Event results and session failures are written to the
 * log under the tag AdjustListener.
 */
package listeners

import android.app.Application
import android.util.Log
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnEventTrackingFailedListener
import com.adjust.sdk.OnEventTrackingSucceededListener
import com.adjust.sdk.OnSessionTrackingFailedListener
import com.adjust.sdk.OnSessionTrackingSucceededListener
import com.revenuecat.purchases.Purchases

/**
 * Adjust callbacks. The Adjust ID, which can be missing when AdjustManager starts, reaches
 * Purchases here once the attribution arrives.
 */
class AdjustListener(@Suppress("UNUSED_PARAMETER") application: Application) : OnAttributionChangedListener,
    OnEventTrackingSucceededListener, OnEventTrackingFailedListener,
    OnSessionTrackingSucceededListener, OnSessionTrackingFailedListener {

    /**
     * Nothing is sent when the attribution or its adid is null; each later change that carries an
     * adid sends it again.
     */
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        attribution?.adid?.let { Purchases.sharedInstance.setAdjustID(it) }
    }

    /**
     * Successes log at debug level and failures at error level, each with the callback object's
     * string form.
     */
    override fun onFinishedEventTrackingSucceeded(eventSuccess: AdjustEventSuccess?) {
        Log.d("AdjustListener", "event tracked: $eventSuccess")
    }

    override fun onFinishedEventTrackingFailed(eventFailure: AdjustEventFailure?) {
        Log.e("AdjustListener", "event failed: $eventFailure")
    }

    /**
     * Successful sessions are not logged; only their failures are.
     */
    override fun onFinishedSessionTrackingSucceeded(sessionSuccess: AdjustSessionSuccess?) {}

    override fun onFinishedSessionTrackingFailed(sessionFailure: AdjustSessionFailure?) {
        Log.e("AdjustListener", "session failed: $sessionFailure")
    }
}
