// Stand-in for RevenueCat's store transaction (com.revenuecat.purchases:purchases, not served).
package com.revenuecat.purchases.models

interface StoreTransaction
