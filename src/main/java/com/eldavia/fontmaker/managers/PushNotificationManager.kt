/*
 * Holds the device's messaging token and passes received push notifications on to subscribers
 * through one shared stream. The token is requested asynchronously the first time the object is
 * accessed.
 */
package com.eldavia.fontmaker.managers

import com.google.firebase.messaging.FirebaseMessaging
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

public object PushNotificationManager {

    public var token: String? = null

    private val notificationSubject: PublishSubject<PushNotificationLogic> = PublishSubject.create()

    init {
        // If the fetch fails, token stays null, and nothing here retries the request.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            token = task.result
        }
    }

    public fun getPushNotificationObservable(): Observable<PushNotificationLogic> = notificationSubject

    public fun onPushNotificationReceived(notification: PushNotificationLogic) {
        // A PublishSubject only delivers to observers that are subscribed at that moment, so a
        // notification sent before anyone subscribes is not replayed.
        notificationSubject.onNext(notification)
    }
}
