package app.events

import android.os.Bundle
import app.analytics.BillingErrorEvent
import app.firebase.analytics.FirebaseAnalyticsHolder

/**
 * The premium screen's purchase events, each for one store product (sent through Firebase Analytics by
 * log()). The event names are chosen after the screen's own (PREMIUM_PLAN_CLICK_*, LIMITED_DEAL_*); a
 * store error is BillingErrorEvent's BILLING_ERROR.
 */
object ProductDetailsHelper {
    class Event internal constructor(private val name: String, private val productId: String) {
        fun log() {
            FirebaseAnalyticsHolder.analytics.logEvent(name, Bundle().apply { putString("product_id", productId) })
        }
    }

    /** The buy button was tapped. */
    @JvmStatic
    fun purchaseClickEvent(productId: String) = Event("PREMIUM_PLAN_CLICK_PURCHASE", productId)

    /** The store's purchase flow is being started. */
    @JvmStatic
    fun purchaseStartEvent(productId: String) = Event("PREMIUM_PLAN_PURCHASE_START", productId)

    /** The store refused to start the flow. */
    @JvmStatic
    fun purchaseFailedEvent(productId: String) = Event("PREMIUM_PLAN_PURCHASE_FAILED", productId)

    /** A purchase started from the limited deal. */
    @JvmStatic
    fun limitedDealPurchaseEvent(productId: String) = Event("LIMITED_DEAL_CLICK_PURCHASE", productId)

    /** The store's response code for a refused flow. */
    @JvmStatic
    fun purchaseErrorEvent(responseCode: Int, productId: String): BillingErrorEvent = BillingErrorEvent.of(responseCode, productId)
}
