package com.eldavia.fontmaker.models.ads

/**
 * Parsed by Gson from the remote-config key interstitial_video_event_android.
 */
class AdVideoEvent
