// Stand-in for RevenueCat's store products callback (com.revenuecat.purchases:purchases, not served).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

interface GetStoreProductsCallback {
    fun onReceived(storeProducts: List<StoreProduct>)

    fun onError(error: PurchasesError)
}
