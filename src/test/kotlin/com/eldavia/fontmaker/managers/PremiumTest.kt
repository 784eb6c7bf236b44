/*
 * Checks PremiumManager, SubscriptionManager and DailyLimitManager against the test billing state
 * of Purchases: a refused promo code, billing's answers for an unpaid user, and the daily limit's
 * reset and its switch-off for premium users. refreshPaid sets the test purchases, asks
 * PremiumManager to refresh and runs the main looper so the refresh result is applied before the
 * next check.
 */
package com.eldavia.fontmaker.managers

import android.app.Activity
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var premium: PremiumManager
    private lateinit var prefs: SharedPrefsManager

    @Before
    fun start() {
        premium = PremiumManager.getInstance(context)
        prefs = SharedPrefsManager.getInstance(context)
    }

    /**
     * Called with no product ids, this returns the user to unpaid.
     */
    private fun refreshPaid(vararg productIds: String) {
        Purchases.sharedInstance.setPaidForTest(*productIds)
        premium.refresh()
        idleMain()
    }

    @Test
    fun promoCodeNotInTheRemoteListIsStoredAndRefused() {
        // A refused code is still added to the promoCodes set in preferences, and the user stays
        // free.
        assertFalse(premium.checkPromoCodeIsValid("FONTS4FREE"))
        assertEquals(setOf("FONTS4FREE"), prefs.stringSet("promoCodes"))
        assertFalse(premium.isPremium())
    }

    @Test
    fun billingAnswersUnpaidThroughSubscriptionAndRefresh() {
        var product: StoreProduct? = object : StoreProduct {}
        var refreshed = false
        var purchase: Pair<Boolean, PurchasesError?>? = null
        var restored: Boolean? = null
        // Clearing the cache makes getProduct ask billing instead of answering from a cached list.
        SubscriptionManager.products = null // the cache an earlier app start may have filled
        // product starts non-null, so the null seen after idleMain shows that the callback ran and
        // billing offered no product.
        SubscriptionManager.getProduct { product = it }
        premium.refresh { refreshed = true }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SubscriptionManager.purchaseProduct(activity, object : StoreProduct {}) { ok, error -> purchase = ok to error }
        SubscriptionManager.restoreTransaction(context) { ok, _ -> restored = ok }
        // The callbacks of all the calls above are delivered only when the main looper runs.
        idleMain()

        assertNull(product)
        assertFalse(SubscriptionManager.trialExpired)
        assertTrue(refreshed)
        assertEquals(false, purchase?.first)
        // The purchase reports false with an error, and the restore reports true, yet the user is
        // still not premium.
        assertNotNull(purchase?.second)
        assertEquals(true, restored)
        assertFalse(premium.isPremium())
    }

    @Test
    fun dailyLimitResetsAtNineDisablesForPremium() {
        val seen = mutableListOf<Any>()
        val listener = object : DailyLimitListener {
            override fun dailyLimitEnabled(isEnabled: Boolean) { seen += isEnabled }
            override fun dailyLimitUpdated(newValue: Int) { seen += newValue }
        }
        DailyLimitManager.init(context, listener)
        idleMain()
        // On init the listener hears that the limit is on, then the remote count of 3.
        assertEquals(listOf<Any>(true, 3), seen)

        // A passed reset date restores the remote count and moves the reset to the next 9:00.
        prefs.set(Date(System.currentTimeMillis() - 1000), "dailyLimitResetDateKey")
        prefs.set(0, "dailyLimit")
        DailyLimitManager.resetDailyLimitIfNeeded(false, prefs)
        assertEquals(3, prefs.int("dailyLimit"))
        // The new reset date is the next 9:00, so it falls within the coming 24 hours.
        val next = Calendar.getInstance().apply { time = prefs.date("dailyLimitResetDateKey") }
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, next.get(Calendar.MINUTE))
        assertTrue(next.timeInMillis - System.currentTimeMillis() in 0..24 * 3600_000L)

        refreshPaid("fontmaker_premium")
        try {
            assertTrue(premium.isPremium())
            seen.clear()
            // For a premium user init only reports that the limit is off, with no count.
            DailyLimitManager.init(context, listener)
            idleMain()
            assertEquals(listOf<Any>(false), seen)
        } finally {
            // Resets to unpaid even if an assertion above stops the test.
            refreshPaid()
        }
    }
}
