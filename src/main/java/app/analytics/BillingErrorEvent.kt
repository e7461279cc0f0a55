/*
 * Holds a Play Billing response code and a product id. log sends them to Firebase Analytics as the
 * event BILLING_ERROR, with the parameters response_code and product_id.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.remove.IxveLioApplication

/**
 * A Play Billing error for a product, reported as the analytics event BILLING_ERROR.
 */
class BillingErrorEvent private constructor(
    val responseCode: Int,
    val productId: String,
) {
    fun log() {
        val params = Bundle()
        params.putInt("response_code", responseCode)
        params.putString("product_id", productId)
        FirebaseAnalytics.getInstance(IxveLioApplication.instance).logEvent("BILLING_ERROR", params)
    }

    /**
     * Because the constructor is private, of is the only way to build an event.
     */
    companion object {
        @JvmStatic
        fun of(responseCode: Int, productId: String): BillingErrorEvent = BillingErrorEvent(responseCode, productId)
    }
}
