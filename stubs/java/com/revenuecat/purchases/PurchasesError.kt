// Stand-in for RevenueCat's error and error codes (com.revenuecat.purchases:purchases, not served).
package com.revenuecat.purchases

class PurchasesError(val code: PurchasesErrorCode, val underlyingErrorMessage: String? = null) {
    override fun toString() = "PurchasesError(code=$code, underlyingErrorMessage=$underlyingErrorMessage)"
}

enum class PurchasesErrorCode {
    StoreProblemError,
    ProductAlreadyPurchasedError
}
