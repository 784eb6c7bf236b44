/*
 * Wraps RevenueCat Purchases calls for fetching a subscription product, buying it and restoring
 * earlier purchases. getProduct reads the plan ID from remote config. When products holds nothing,
 * it first queries customer info to set trialExpired, then reports the first cached product.
 * purchaseProduct and restoreTransaction report success through their completion callback and ask
 * PremiumManager to refresh, and the purchase path also logs analytics events. products is shared
 * mutable state that none of these methods assign.
 */
package com.eldavia.fontmaker.managers

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith

object SubscriptionManager {

    var products: List<StoreProduct>? = null

    fun getProduct(completion: (StoreProduct?) -> Unit) {

        val productID = RemoteConfigManager.subscriptionPlan()

        if (products?.isNotEmpty() == true) {

            completion(products?.firstOrNull())

        } else {

            // When products is null or empty, completion still receives products?.firstOrNull(),
            // which is null. It runs only after customer info arrives, and the error callback
            // below does not invoke it.
            checkIfTrialExpired(productID) { expired ->
                trialExpired = expired
                completion(products?.firstOrNull())
            }
        }
    }

    // Reports whether the given product has ever been purchased by the current customer.
    private fun checkIfTrialExpired(productID: String, callback: (Boolean) -> Unit) {

        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {

            override fun onError(error: PurchasesError) {
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                callback(customerInfo.allPurchasedSkus.contains(productID))
            }
        })
    }

    /**
     * Becomes true once customer info lists the remote-config product ID among all purchased SKUs.
     * It is assigned only inside getProduct.
     */
    var trialExpired = false

    fun purchaseProduct(
        activity: Activity,
        product: StoreProduct,
        completion: (Boolean, PurchasesError?) -> Unit
    ) {

        Purchases.sharedInstance.purchaseProduct(
            activity,
            product,
            object : PurchaseCallback {

                override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                    // Completion runs only when at least one subscription is active. A finished
                    // transaction with none leaves the callback uncalled.
                    if (customerInfo.activeSubscriptions.isNotEmpty()) {
                        AnalyticsManager.send(activity, "subscriptionProcess_success")
                        PremiumManager.getInstance(activity).refresh()
                        completion(true, null)
                    }
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    if (userCancelled) {
                        AnalyticsManager.send(activity, "subscriptionProcess_cancelled")
                        completion(false, null)
                    } else if (error.code == PurchasesErrorCode.ProductAlreadyPurchasedError) {
                        PremiumManager.getInstance(activity).refresh()
                        completion(true, null)
                    } else {
                        AnalyticsManager.send(activity, "subscriptionProcess_failed")
                        completion(false, error)
                    }
                }
            }
        )
    }

    fun restoreTransaction(
        context: Context,
        completion: (Boolean, PurchasesError?) -> Unit
    ) {

        // The first lambda handles errors and the second receives customer info. Success waits for
        // PremiumManager's refresh callback before completing, unlike the purchase path, which
        // calls refresh() and completes immediately.
        Purchases.sharedInstance.restorePurchasesWith(
            { error ->
                completion(false, error)
            },
            { _ ->
                PremiumManager.getInstance(context).refresh { completion(true, null) }
            }
        )
    }
}
