/*
 * Turns a push notification into displayable text. The data map is passed through unchanged, and
 * the title and body are picked by notification type from string resources.
 */
package com.eldavia.fontmaker.managers.inappnotification

import android.content.Context
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.managers.inappnotification.notification.NotificationType
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic

class InAppNotificationsViewModel(context: Context, notification: PushNotificationLogic) : InAppNotificationsViewModelLogic(notification) {
    override val data: Map<String, String> = notification.data

    /**
     * The type is already set here because the superclass constructor runs before these
     * initializers. Only PremiumUnlocked and DailyLimitUnlocked get a title.
     */
    override var title: CharSequence? = when (type) {
        NotificationType.PremiumUnlocked -> context.getString(R.string.premium_unlocked_notification_title)
        NotificationType.DailyLimitUnlocked -> context.getString(R.string.daily_limit_notification_title)
        else -> null
    }
	
    /**
     * Any other type, Unknown included, leaves the body null.
     */
    override var body: CharSequence? = when (type) {
        NotificationType.PremiumUnlocked -> context.getString(R.string.premium_unlocked_notification_body)
        NotificationType.DailyLimitUnlocked -> context.getString(R.string.daily_limit_notification_body)
        else -> null
    }
}
