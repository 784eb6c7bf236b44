// Stand-in for RevenueCat's Kotlin listener helpers (com.revenuecat.purchases:purchases, not served).
// With no store, restoring finds nothing new and answers the current (unpaid) customer info.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback

fun Purchases.restorePurchasesWith(
    onError: (error: PurchasesError) -> Unit,
    onSuccess: (customerInfo: CustomerInfo) -> Unit
) {
    getCustomerInfo(object : ReceiveCustomerInfoCallback {
        override fun onReceived(customerInfo: CustomerInfo) = onSuccess(customerInfo)
        override fun onError(error: PurchasesError) = onError(error)
    })
}
