/*
 * Decides whether the user is premium from two sources: an active subscription reported by refresh
 * through the RevenueCat Purchases SDK, and any saved promo code still listed by
 * RemoteConfigManager. The subscription result lives only in memory, so isPremium is false for
 * subscribers until refresh succeeds in this process. Promo codes persist in shared preferences
 * and are rechecked against the remote list on every call.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.eldavia.fontmaker.extensions.logTag

class PremiumManager(context: Context) {

    companion object {
        /**
         * Made on the first getInstance call; later calls return it and ignore their context.
         */
        private var instance: PremiumManager? = null

        fun getInstance(context: Context): PremiumManager {
            return if (instance != null) instance!! else {
                instance = PremiumManager(context)
                instance!!
            }
        }
    }

    private val prefs = SharedPrefsManager.getInstance(context)
    private var premium = false


    /**
     * Every entered code is saved whether valid or not, so a code added to the remote list later
     * turns premium on without being entered again.
     */
    fun checkPromoCodeIsValid(promoCode: String): Boolean {
        val isValid = RemoteConfigManager.promoCodes().contains(promoCode)

        // also save the entered promo code
        val preUsedPromoCodes = prefs.stringSet("promoCodes") ?: emptySet()
        val newUsedPromoCodes = preUsedPromoCodes.toMutableSet()
        newUsedPromoCodes.add(promoCode)
        prefs.set(newUsedPromoCodes, "promoCodes")

        return isValid
    }

    fun isPremium(): Boolean {
        if (!premium) {
            // With premium false, stored codes {A, B} and a remote list holding B, this returns
            // true.
            val usedPromoCodes = prefs.stringSet("promoCodes") ?: return false
            usedPromoCodes.forEach { usedPromoCode ->
                if (RemoteConfigManager.promoCodes().contains(usedPromoCode)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    fun refresh(completion: (() -> Unit)? = null) {
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            // On error premium keeps its previous value and completion still runs.
            override fun onError(error: PurchasesError) {
                Log.e(PremiumManager::class.java.simpleName, "error $error")
                completion?.invoke()
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                // Any active subscription counts; when there is none premium becomes false, though
                // isPremium can still be true through promo codes.
                premium = customerInfo.activeSubscriptions.isNotEmpty()
                Log.i(javaClass.logTag(), "User is premium: ${isPremium()}")
                completion?.invoke()
            }
        })
    }

}
