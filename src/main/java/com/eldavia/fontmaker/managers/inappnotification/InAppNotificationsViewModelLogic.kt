/*
 * Abstract base for a displayable notification. It copies the type from the push notification and
 * leaves data, title and body to subclasses, which are created through the companion build.
 */
package com.eldavia.fontmaker.managers.inappnotification

import android.content.Context
import com.eldavia.fontmaker.managers.inappnotification.notification.NotificationType
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic

abstract class InAppNotificationsViewModelLogic(notification: PushNotificationLogic) {

    companion object {
        /**
         * Always returns an InAppNotificationsViewModel; callers see only the base type.
         */
        fun build(context: Context, notification: PushNotificationLogic): InAppNotificationsViewModelLogic {
			return InAppNotificationsViewModel(context, notification)
        }
    }

    abstract val data: Map<String, String>
    abstract var title: CharSequence?

    abstract var body: CharSequence?

    val type: NotificationType = notification.type
}
