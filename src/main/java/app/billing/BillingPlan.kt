package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ix.orFalse
import ixvelio.app.remove.data.PremiumPlan

/**
 * A store product the app sells, from Play Billing's product details (or the older SKU details),
 * joined with its plan in Remote Config by product id.
 */
class BillingPlan private constructor(
    val productId: String,
    val productType: String,
    val productDetails: ProductDetails?,
    val skuDetails: SkuDetails?,
) {
    constructor(productDetails: ProductDetails) :
        this(productDetails.productId, productDetails.productType, productDetails, null)

    constructor(skuDetails: SkuDetails) : this(skuDetails.sku, skuDetails.type, null, skuDetails)

    /** The Remote Config plan for this product, or null when none names it. */
    val premiumPlan: PremiumPlan?
        get() = CounterManager.getPremiumPlans()?.firstOrNull { it.productId == productId }

    /** How many items the plan grants; 0 without a plan. */
    val count: Int
        get() = premiumPlan?.count ?: 0

    /** A product is active while its plan is shown. */
    fun isActive(): Boolean = premiumPlan?.show.orFalse()

    /** A one-time (in-app) product is bought for life. */
    fun isLifetime(): Boolean = productType == BillingClient.ProductType.INAPP

    /** The store's product type: "subs" or "inapp". */
    fun subscriptionType(): String = productType

    /**
     * The ISO 8601 period the subscription renews after (the last pricing phase of its first
     * offer), such as "P1M"; null for a one-time product.
     */
    fun billingPeriod(): String? {
        val details = productDetails
        if (details != null) {
            return details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()
                ?.billingPeriod?.ifEmpty { null }
        }
        return skuDetails?.subscriptionPeriod?.ifEmpty { null }
    }

    /**
     * The price the user pays, as the store formats it: the last pricing phase of the first
     * subscription offer (the recurring price), or the SKU's price.
     */
    fun price(): String {
        val details = productDetails
        if (details != null) {
            return details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice.orEmpty()
        }
        return skuDetails?.price.orEmpty()
    }
}
