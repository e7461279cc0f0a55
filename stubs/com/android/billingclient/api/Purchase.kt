// Stand-in for Google Play Billing Library's com.android.billingclient.api.Purchase: a purchase read
// from the JSON the Play Store signs (the library's own constructor), nothing else. The stand-in
// BillingClient never returns one; only a caller that builds one (a test) has a purchase.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    /** The product ids bought: "productIds" when present, else the single "productId". */
    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
            if (ids != null) return List(ids.length()) { ids.optString(it) }
            return if (json.has("productId")) listOf(json.optString("productId")) else emptyList()
        }

    val purchaseToken: String
        get() = json.optString("token", json.optString("purchaseToken"))

    val orderId: String?
        get() = json.optString("orderId").ifEmpty { null }

    val packageName: String
        get() = json.optString("packageName")

    val purchaseTime: Long
        get() = json.optLong("purchaseTime")

    /** The JSON state 4 is a pending purchase; any other state is a completed one. */
    val purchaseState: Int
        get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    override fun equals(other: Any?): Boolean =
        other is Purchase && originalJson == other.originalJson && signature == other.signature

    override fun hashCode(): Int = originalJson.hashCode()

    override fun toString(): String = "Purchase. Json: $originalJson"

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
