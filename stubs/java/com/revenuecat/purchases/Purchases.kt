// Stand-in for RevenueCat (com.revenuecat.purchases:purchases), which is not served. There is no store
// here: the customer has no active subscription and no purchase completes. Only a test's own call
// (setPaidForTest) can give the customer a subscription.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct

class Purchases private constructor() {

    companion object {
        /**
         * Usable without configuring here, unlike RevenueCat, which throws until
         * Purchases.configure has run.
         */
        val sharedInstance: Purchases by lazy { Purchases() }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val activeSubscriptions = mutableSetOf<String>()

    /** For tests only: the customer holds active subscriptions of [productIds]; none makes it unpaid again. */
    fun setPaidForTest(vararg productIds: String) {
        activeSubscriptions.clear()
        activeSubscriptions.addAll(productIds)
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        handler.post { callback.onReceived(CustomerInfo(activeSubscriptions.toSet(), activeSubscriptions.toSet())) }
    }

    // The catalogue is the requested plans themselves; buying one still never completes (purchaseProduct).
    fun getProducts(productIds: List<String>, callback: GetStoreProductsCallback) {
        handler.post { callback.onReceived(productIds.map { LocalStoreProduct(it) }) }
    }

    private data class LocalStoreProduct(val id: String) : StoreProduct

    fun purchaseProduct(activity: Activity, storeProduct: StoreProduct, callback: PurchaseCallback) {
        handler.post {
            callback.onError(PurchasesError(PurchasesErrorCode.StoreProblemError, "No store: the purchase was not completed"), false)
        }
    }

    // Device identifiers and the Adjust id are subscriber attributes for RevenueCat's backend; there is none here.
    fun collectDeviceIdentifiers() {
    }

    fun setAdjustID(adjustID: String?) {
    }
}
