// Stand-in for Google Play Billing Library's com.android.billingclient.api.ProductDetails: the product
// fields and the subscription offers' pricing phases read from the store's JSON. The stand-in
// BillingClient knows no products, so it never returns one.
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

class ProductDetails(val jsonString: String) {
    private val json = JSONObject(jsonString)

    val productId: String
        get() = json.optString("productId")

    val productType: String
        get() = json.optString("type")

    /** Null for in-app products, which have no subscription offers. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
        get() = json.optJSONArray("subscriptionOfferDetails")?.let { array ->
            List(array.length()) { SubscriptionOfferDetails(array.getJSONObject(it)) }
        }

    class SubscriptionOfferDetails internal constructor(json: JSONObject) {
        val pricingPhases: PricingPhases = PricingPhases(json.optJSONArray("pricingPhases") ?: JSONArray())
    }

    class PricingPhases internal constructor(array: JSONArray) {
        val pricingPhaseList: List<PricingPhase> = List(array.length()) { PricingPhase(array.getJSONObject(it)) }
    }

    class PricingPhase internal constructor(json: JSONObject) {
        /** ISO 8601 period, such as P1M or P1Y. */
        val billingPeriod: String = json.optString("billingPeriod")

        /** The price as the store formats it for the user, such as "$4.99". */
        val formattedPrice: String = json.optString("formattedPrice")
    }
}
