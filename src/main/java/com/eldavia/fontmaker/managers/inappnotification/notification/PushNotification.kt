/*
 * Plain value holder for a notification type and its string data map.
 */
package com.eldavia.fontmaker.managers.inappnotification.notification

data class PushNotification (
        override val type: NotificationType,
        override val data: Map<String, String>
) : PushNotificationLogic {


}
