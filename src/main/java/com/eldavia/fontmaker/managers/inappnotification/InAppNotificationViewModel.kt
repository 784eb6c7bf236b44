package com.eldavia.fontmaker.managers.inappnotification

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.eldavia.fontmaker.base.BaseViewModel
import com.eldavia.fontmaker.managers.AnalyticsManager
import com.eldavia.fontmaker.managers.PushNotificationManager
import com.eldavia.fontmaker.managers.inappnotification.notification.NotificationType
import com.eldavia.fontmaker.managers.inappnotification.notification.PushNotificationLogic
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class InAppNotificationViewModel(private val context: Context) : BaseViewModel() {
    @get:Bindable
    var notification: InAppNotificationsViewModelLogic? = null
	
	@get:Bindable
    var previousNotification: InAppNotificationsViewModelLogic? = null

    @get:Bindable
    var animateEnter = false
    @get:Bindable
    var animateOut = false
	//controls if the container that displays a notification is visible
    @get:Bindable
    var notificationVisible: Boolean = false
	//controls if the container that displays the previous notification (before the current one) is visible
	@get:Bindable
    var previousNotificationVisible:Boolean = false
	
    private var timerDisposable: Disposable? = null

    @Bindable
    val displayMessages = Unit
    /**
     * Controls the delay of notification auto hide. After the specified milliseconds the notification banner
     * disappears.
     */
    private val autoHideDelay: Long = 5000L

    /**
     * Each resume adds a fresh subscription; onPause clears them, so resume and pause must stay
     * paired or notifications are handled twice.
     */
    override fun onResume(callback: androidx.databinding.Observable.OnPropertyChangedCallback?) {
        //set properties
        addOnPropertyChangedCallback(callback)
        //start logic
        addDisposable(PushNotificationManager.getPushNotificationObservable()
                .filter { it.type != NotificationType.Unknown }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushNotificationObserver))
    }

    override fun onPause(callback: androidx.databinding.Observable.OnPropertyChangedCallback?) {
        //Unregisters the property callback
        removeOnPropertyChangedCallback(callback)
        //Stops logic
        onCleared()
    }

    private fun onPushNotificationObserver(notification: PushNotificationLogic) {
        val type = notification.type.toAnalyticsName()
        val userId = notification.data["userId"].orEmpty()
        AnalyticsManager.send(
                context, "inAppPushNotification_received", hashMapOf(
                "notification_type" to type,
                "user_id" to userId
        ))
        // Cancels the pending auto hide of the banner being replaced, so the old timer cannot hide
        // the new one early.
        timerDisposable?.dispose()
		//before setting the new notification to be displayed, copy the current one to be the previous notification
		this.notification?.also { 
			previousNotification = it
			//trigger UI updates for previousNotification
			previousNotificationVisible = true
			notifyPropertyChanged(com.eldavia.fontmaker.BR.previousNotification)
			notifyPropertyChanged(com.eldavia.fontmaker.BR.previousNotificationVisible)
		}
		this.notification = InAppNotificationsViewModelLogic.build(context, notification)
        //trigger UI updates for this.notification
        notifyPropertyChanged(com.eldavia.fontmaker.BR.notification)
        // The flag is a one-shot pulse: set, notified, then reset without notifying, so the view
        // sees true once and a later arrival can trigger it again.
        animateEnter = true
        notifyPropertyChanged(com.eldavia.fontmaker.BR.animateEnter)
        animateEnter = false
		notificationVisible = true
        notifyPropertyChanged(com.eldavia.fontmaker.BR.notificationVisible)
		//sets up a timer for auto hiding
        timerDisposable = Observable.timer(autoHideDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { hideNotificationAnimated() }
    }

    fun enterAnimationEnd() {
		previousNotification = null
        //trigger UI updates for previousNotification
        previousNotificationVisible = false
		notifyPropertyChanged(com.eldavia.fontmaker.BR.previousNotificationVisible)
    }

    /**
     * Clears notification before the out animation so outAnimationEnd can tell whether a newer one
     * arrived meanwhile.
     */
    fun hideNotificationAnimated() {
		previousNotification = null
        //trigger UI updates for previousNotification
        previousNotificationVisible = false
		notifyPropertyChanged(com.eldavia.fontmaker.BR.previousNotificationVisible)
		notification = null
        // Same one-shot pulse as animateEnter.
        animateOut = true
        notifyPropertyChanged(com.eldavia.fontmaker.BR.animateOut)
        animateOut = false
    }

    /**
     * Does nothing when no banner is shown.
     */
    fun onClickNotification(@Suppress("UNUSED_PARAMETER") ignore: View?) {
		notification?.let {
            val type = it.type.toAnalyticsName()
            val userId = it.data.getOrDefault("userId", "")
            val analyticsParams: HashMap<String, Any?> = hashMapOf(
                    "notification_type" to type,
                    "user_id" to userId,
                    "in_app" to true
            )
            AnalyticsManager.send(context, "pushNotification_opened", analyticsParams)
            // Stops the auto hide so it cannot run after the banner is already gone.
            timerDisposable?.dispose()
			//when clicking over a notification, it hides directly, that is why its setted to null directly (no animation)
            this.previousNotification = null
			//trigger UI updates for previousNotification
			previousNotificationVisible = false
			notifyPropertyChanged(com.eldavia.fontmaker.BR.previousNotificationVisible)
			this.notification = null
			//trigger UI updates for notification
			notificationVisible = false
			notifyPropertyChanged(com.eldavia.fontmaker.BR.notificationVisible)
		}
    }

    fun outAnimationEnd() {		
		//Hides the container only if no new notification arrived in the meantime
        if(notification==null){
			notificationVisible = false
			notifyPropertyChanged(com.eldavia.fontmaker.BR.notificationVisible)
		}			
    }
}
