/*
 * Describes a push notification as a type plus its data, with a factory that classifies a raw data
 * map.
 */
package com.eldavia.fontmaker.managers.inappnotification.notification

interface PushNotificationLogic {

    companion object {
        fun build(data: Map<String, String>): PushNotificationLogic {
            // A missing or unrecognised category yields Unknown, while the whole map is kept. For
            // example, category premiumUnlocked gives PremiumUnlocked.
            val type = when (data["category"]) {
                "premiumUnlocked" -> NotificationType.PremiumUnlocked
                "dailyLimitUnlock" -> NotificationType.DailyLimitUnlocked
                else -> NotificationType.Unknown
            }
            return PushNotification(type, data)
        }

        val ignoredCategories = setOf<String>()
    }

    val type: NotificationType
    val data: Map<String, String>

}
