// Stand-in for RevenueCat's store product (com.revenuecat.purchases:purchases, not served).
package com.revenuecat.purchases.models

interface StoreProduct
