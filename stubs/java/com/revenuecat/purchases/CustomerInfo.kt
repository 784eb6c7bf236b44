// Stand-in for RevenueCat's customer info (com.revenuecat.purchases:purchases, not served).
package com.revenuecat.purchases

class CustomerInfo(val activeSubscriptions: Set<String>, val allPurchasedSkus: Set<String>)
