/*
 * Start sends PaywallContinue, shows the loader and asks SubscriptionManager for the product. A
 * missing product or a finished purchase lands in onPurchaseEnded, which hides the loader and then
 * either closes the screen or shows an error alert. Restore hides the loader when its callback
 * returns, and closes only if the restore succeeded and PremiumManager now reports premium. Every
 * way out, skip included, pops this screen off the navigation back stack.
 */
package com.eldavia.fontmaker.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eldavia.fontmaker.R
import com.eldavia.fontmaker.databinding.FragmentSubscriptionBinding
import com.eldavia.fontmaker.extensions.navigateSafe
import com.eldavia.fontmaker.extensions.safeFindNavController
import com.eldavia.fontmaker.managers.AdjustEventToken
import com.eldavia.fontmaker.managers.AdjustManager
import com.eldavia.fontmaker.managers.PremiumManager
import com.eldavia.fontmaker.managers.SubscriptionManager
import com.eldavia.fontmaker.ui.alertdialog.AlertDialogInput
import com.eldavia.fontmaker.ui.alertdialog.showAlert
import com.revenuecat.purchases.PurchasesError

/**
 * The paywall: start buys the remote-config plan, restore looks for an earlier purchase.
 */
class SubscriptionFragment : Fragment() {

    private lateinit var binding: FragmentSubscriptionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
        binding.fragment = this
        // The loader starts hidden; only start and restore show it, and each of their result paths
        // hides it again.
        binding.loader.visibility = View.GONE
        binding.conditions.setOnClickListener {
            it.navigateSafe(SubscriptionFragmentDirections.subscriptionToWebView(getString(R.string.subscription_terms_url)))
        }
        AdjustManager.sendEvent(requireContext(), AdjustEventToken.PaywallDisplayed)
        return binding.root
    }

    fun onStartButtonClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.PaywallContinue)
        binding.loader.visibility = View.VISIBLE
        SubscriptionManager.getProduct { product ->
            if (product == null) {
                // A null product counts as a failed purchase with no error, so the alert shows
                // only the generic body.
                onPurchaseEnded(false, null)
            } else {
                SubscriptionManager.purchaseProduct(requireActivity(), product, ::onPurchaseEnded)
            }
        }
    }

    fun onRestoreButtonClicked(view: View) {
        binding.loader.visibility = View.VISIBLE
        SubscriptionManager.restoreTransaction(view.context) { success, error ->
            binding.loader.visibility = View.GONE
            // A successful restore that still leaves the user without premium counts as nothing
            // restored.
            if (success && PremiumManager.getInstance(requireContext()).isPremium()) {
                close()
            } else {
                showAlert(AlertDialogInput.Error(body = R.string.subscription_nothing_restored,
                    bodyStr = error?.underlyingErrorMessage) { true })
            }
        }
    }

    fun onSkipButtonClicked(view: View) {
        AdjustManager.sendEvent(view.context, AdjustEventToken.PaywallClosed)
        close()
    }

    /**
     * Shared by the null-product path and the purchase callback; the Adjust event tells a
     * completed purchase from a failed one.
     */
    private fun onPurchaseEnded(success: Boolean, error: PurchasesError?) {
        binding.loader.visibility = View.GONE
        if (success) {
            AdjustManager.sendEvent(requireContext(), AdjustEventToken.FullProductComplete)
            close()
        } else {
            AdjustManager.sendEvent(requireContext(), AdjustEventToken.PaywallFailed)
            showAlert(AlertDialogInput.Error(body = R.string.subscription_not_completed,
                bodyStr = error?.underlyingErrorMessage) { true })
        }
    }

    private fun close() {
        // When no controller is returned, the screen stays.
        safeFindNavController()?.popBackStack()
    }
}
