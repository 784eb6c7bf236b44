/*
 * Builds a notification from each incoming Firebase message's data map with
 * PushNotificationLogic.build and hands the result to PushNotificationManager, with no filtering
 * here.
 */
package com.eldavia.fontmaker.managers.inappnotification

import com.eldavia.fontmaker.managers.PushNotificationManager
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands every push to PushNotificationManager; the in-app banner of SplashActivity shows it.
 */
class FontMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the data map is read; the message's notification part is ignored.
        PushNotificationManager.onPushNotificationReceived(PushNotificationLogic.build(remoteMessage.data))
    }
}
