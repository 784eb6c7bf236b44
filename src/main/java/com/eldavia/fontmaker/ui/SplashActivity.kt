package com.eldavia.fontmaker.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.eldavia.fontmaker.BR
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.ViewInAppNotificationBinding
import com.eldavia.fontmaker.managers.AuthManager
import com.eldavia.fontmaker.managers.DailyLimitListener
import com.eldavia.fontmaker.managers.DailyLimitManager
import com.eldavia.fontmaker.managers.EmojiManager
import com.eldavia.fontmaker.managers.RedirectDestination
import com.eldavia.fontmaker.managers.RemoteConfigManager
import com.eldavia.fontmaker.managers.SubscriptionManager
import com.eldavia.fontmaker.managers.ad.AppLovinManager
import com.eldavia.fontmaker.managers.ad.AppLovinRewardedKeyboardManager
import com.eldavia.fontmaker.managers.ad.InterstitialManager
import com.eldavia.fontmaker.managers.inappnotification.InAppNotificationViewModel
import com.eldavia.fontmaker.ui.home.HomeFragment
import com.eldavia.fontmaker.ui.home.HomeFragmentDirections
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.models.StoreProduct

/**
 * Lets the hosted screen (PlayGroundFragment) follow the ads the activity shows.
 */
class AppInteractor {
    /**
     * Set by the hosted screen. While it is null, ad events reach no one.
     */
    var appListener: AppListener? = null

    interface AppListener {
        fun onUserEarnedReward()
        fun onAdClosed()
        fun onAdFailedToShow()
    }
}

/**
 * The launcher: does the start-up work, hosts the navigation graph and the in-app notification
 * banner, and handles the keyboard's redirect and reward-ad intents.
 */
class SplashActivity : AppCompatActivity(), RemoteConfigManager.RemoteConfigListener, DailyLimitListener {

    val appInteractor = AppInteractor()

    private lateinit var notificationBinding: ViewInAppNotificationBinding
    private lateinit var notificationViewModel: InAppNotificationViewModel

    private val notificationCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val banner = notificationBinding.foregroundNotification
            when (propertyId) {
                // The banner starts one height above its place and slides down. The view model is
                // told when it lands.
                BR.animateEnter -> if (notificationViewModel.animateEnter) {
                    banner.translationY = -banner.height.toFloat()
                    banner.animate().translationY(0f)
                        .withEndAction { notificationViewModel.enterAnimationEnd() }
                }
                // Slides back up by its own height, then tells the view model.
                BR.animateOut -> if (notificationViewModel.animateOut) {
                    banner.animate().translationY(-banner.height.toFloat())
                        .withEndAction { notificationViewModel.outAnimationEnd() }
                }
            }
        }
    }

    /**
     * Looked up on every read, so it must only be used after setContentView.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The emojis are loaded before the graph shows Home (the font is loaded by the application).
        EmojiManager.init(this)
        // Must come before the banner, whose container lives in this layout.
        setContentView(R.layout.activity_splash)

        notificationViewModel = InAppNotificationViewModel(this)
        notificationBinding = ViewInAppNotificationBinding.inflate(
            layoutInflater, findViewById<ViewGroup>(R.id.in_app_notification_container), true
        )
        notificationBinding.viewModel = notificationViewModel

        AppLovinManager.initialize(this)
        // This activity is the listener, so initializeSuccess or initializeFailed is called back
        // here.
        RemoteConfigManager.initialize(this)

        // Handled after the layout exists, because redirects need the nav controller.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // While the task is running, the keyboard's later intents arrive here instead of onCreate.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The banner is observed only while the activity is in front.
        notificationViewModel.onResume(notificationCallback)
    }

    override fun onPause() {
        // The callback is removed before super.onPause, mirroring onResume.
        notificationViewModel.onPause(notificationCallback)
        super.onPause()
    }

    // The rest of the start-up needs the remote values (promo codes, daily limit), so it runs once
    // they are fetched, or with the shipped defaults when the fetch fails.
    override fun initializeSuccess() = onRemoteConfigReady()

    override fun initializeFailed(exception: Exception) = onRemoteConfigReady()

    private fun onRemoteConfigReady() {
        // The sign-in result is ignored; start-up goes on either way.
        AuthManager.signInAnonymously().subscribe { _ -> }
        // Fills the product cache SubscriptionManager.getProduct reads.
        Purchases.sharedInstance.getProducts(listOf(RemoteConfigManager.subscriptionPlan()), object : GetStoreProductsCallback {
            override fun onReceived(storeProducts: List<StoreProduct>) {
                SubscriptionManager.products = storeProducts
            }

            // A failed fetch leaves the cached products unchanged.
            override fun onError(error: PurchasesError) {}
        })
        // Refreshes the premium state first, then reports the daily limit.
        DailyLimitManager.init(this, this)
    }

    // This version has no daily-limit screen, so nothing reads the limit here.
    override fun dailyLimitEnabled(isEnabled: Boolean) {}

    override fun dailyLimitUpdated(newValue: Int) {}

    private fun handleIntent(intent: Intent?) {
        // A reward-ad request does not stop the redirect handling below.
        if (intent?.getBooleanExtra("extra_keyboard_reward_ad", false) == true) {
            showKeyboardRewardAd()
        }
        // With no destination there is nothing more to do.
        val destination = intent?.getStringExtra("redirect_destination") ?: return
        // Redirects open on top of Home, whatever screen was showing.
        navController.popBackStack(R.id.home, false)
        navController.navigate(
            when (RedirectDestination.valueOf(destination)) {
                RedirectDestination.ToPremium -> HomeFragmentDirections.homeToSubscription()
                RedirectDestination.ToCreateFont -> HomeFragment.fontCreationDirections(isEdition = false)
                RedirectDestination.ToUsingTheKeyboard -> HomeFragmentDirections.homeToUsingKeyboard()
            }
        )
    }

    /**
     * The keyboard parks its image in InterstitialManager's pending callback and starts this
     * activity; once the rewarded ad pays out, the image goes to the editor and the app steps back.
     */
    private fun showKeyboardRewardAd() {
        // Runs only on reward: the hosted screen hears it, the waiting send goes out, and the app
        // leaves the foreground so the keyboard's app is back in front.
        AppLovinRewardedKeyboardManager.getInstance().loadRewardAds(this) {
            appInteractor.appListener?.onUserEarnedReward()
            InterstitialManager.getInstance().pendingCallback?.invoke()
            moveTaskToBack(true)
        }
    }
}
