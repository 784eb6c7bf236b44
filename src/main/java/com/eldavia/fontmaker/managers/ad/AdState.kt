package com.eldavia.fontmaker.managers.ad

/**
 * True while a full-screen ad is being loaded, so the keyboard does not queue another send.
 */
object AdState {
    /**
     * Process-wide flag. False means no full-screen ad is loading.
     */
    var adLoading = false
}
