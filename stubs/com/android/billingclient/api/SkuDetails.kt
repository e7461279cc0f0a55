// Stand-in for Google Play Billing Library's com.android.billingclient.api.SkuDetails: the fields read
// from the store's JSON. The stand-in BillingClient lists asked SKUs as subscriptions without prices.
package com.android.billingclient.api

import org.json.JSONObject

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val sku: String
        get() = json.optString("productId")

    val type: String
        get() = json.optString("type")

    /** The price as the store formats it for the user, such as "$4.99". */
    val price: String
        get() = json.optString("price")

    /** ISO 8601 period, such as P1M; empty for in-app products. */
    val subscriptionPeriod: String
        get() = json.optString("subscriptionPeriod")
}
