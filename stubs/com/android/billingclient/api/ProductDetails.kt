// Stand-in for Google Play Billing Library's com.android.billingclient.api.ProductDetails: the product
// fields, the one-time offer and the subscription offers with their pricing phases, read from the store's
// JSON (the library's names).
package com.android.billingclient.api

import org.json.JSONArray
import org.json.JSONObject

class ProductDetails(val jsonString: String) {
    private val json = JSONObject(jsonString)

    val productId: String
        get() = json.optString("productId")

    val productType: String
        get() = json.optString("type")

    /** The product's name, as the store lists it. */
    val name: String
        get() = json.optString("name")

    /** The name followed by the app's name, as the store titles it. */
    val title: String
        get() = json.optString("title")

    val description: String
        get() = json.optString("description")

    /** The price of an in-app product; null for subscriptions. */
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
        get() = json.optJSONObject("oneTimePurchaseOfferDetails")?.let { OneTimePurchaseOfferDetails(it) }

    /** Null for in-app products, which have no subscription offers. */
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>?
        get() = json.optJSONArray("subscriptionOfferDetails")?.let { array ->
            List(array.length()) { SubscriptionOfferDetails(array.getJSONObject(it)) }
        }

    class OneTimePurchaseOfferDetails internal constructor(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
    }

    class SubscriptionOfferDetails internal constructor(json: JSONObject) {
        val basePlanId: String = json.optString("basePlanId")

        /** Null for the base plan's own offer. */
        val offerId: String? = json.optString("offerId").ifEmpty { null }

        /** What a purchase of this offer is launched with. */
        val offerToken: String = json.optString("offerIdToken")

        /** The tags the developer gave the offer (such as "newuser"). */
        val offerTags: List<String> = json.optJSONArray("offerTags")?.let { tags -> List(tags.length()) { tags.getString(it) } }.orEmpty()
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

        /** The price in millionths of the currency unit; 0 for a free phase (a trial). */
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val priceCurrencyCode: String = json.optString("priceCurrencyCode")
    }
}
