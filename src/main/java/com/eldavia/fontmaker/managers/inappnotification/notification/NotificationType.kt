package com.eldavia.fontmaker.managers.inappnotification.notification

/**
 * Kind of a push; the analytics name is the push category it comes from.
 */
enum class NotificationType(private val analyticsName: String) {
    PremiumUnlocked("premiumUnlocked"),
    /**
     * The analytics name is dailyLimitUnlock, not the constant name.
     */
    DailyLimitUnlocked("dailyLimitUnlock"),
    Unknown("unknown");

    fun toAnalyticsName(): String = analyticsName
}
