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

    /** The product's name in the store (the product id for an older SKU). */
    val title: String
        get() = productDetails?.name?.ifEmpty { null } ?: productId

    /** A one-time (in-app) product, bought without an offer. */
    val isOneTimePurchase: Boolean
        get() = isLifetime()

    private val offers: List<ProductDetails.SubscriptionOfferDetails>
        get() = productDetails?.subscriptionOfferDetails.orEmpty()

    private fun ProductDetails.SubscriptionOfferDetails.isTrial() =
        pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }

    /** A subscription with an offer that starts free (a trial). */
    val hasFreeTrial: Boolean
        get() = offers.any { it.isTrial() }

    fun hasTrial(): Boolean = hasFreeTrial

    /** The offer bought by default: the trial offer when there is one, else the first. */
    val defaultOffer: ProductDetails.SubscriptionOfferDetails?
        get() = offers.firstOrNull { it.isTrial() } ?: offers.firstOrNull()

    /** The default offer under the name the passport editor's PurchaseFlowCoroutine reads it by. */
    val offerDetails: ProductDetails.SubscriptionOfferDetails?
        get() = defaultOffer

    /** The base plan's own offer (the one without an offer id), or null (IndexedLambda kind 11's last choice). */
    fun baseOffer(): ProductDetails.SubscriptionOfferDetails? = offers.firstOrNull { it.offerId == null }

    /** The offer for a user who can't take the trial: the first that doesn't start free. */
    val discountOffer: ProductDetails.SubscriptionOfferDetails?
        get() = offers.firstOrNull { !it.isTrial() }

    fun isOneTime(): Boolean = isOneTimePurchase

    /** The period the subscription renews after ([billingPeriod]). */
    fun period(): String? = billingPeriod()

    /** The ISO 8601 period of the default offer's free phase, such as "P7D"; null without a trial. */
    fun trialPeriod(): String? =
        defaultOffer?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod

    /** How many units the trial lasts ("P7D" gives 7); 0 without a trial. */
    fun trialCount(): Int = trialPeriod()?.let { Regex("\\d+").find(it)?.value?.toInt() } ?: 0

    /** The unit of the trial ("P7D" gives "day"); empty without a trial. */
    fun trialUnit(): String = when (trialPeriod()?.lastOrNull()) {
        'D' -> "day"
        'W' -> "week"
        'M' -> "month"
        'Y' -> "year"
        else -> ""
    }

    /** The recurring phase of the default offer (its last). */
    val pricingPhase: ProductDetails.PricingPhase?
        get() = defaultOffer?.pricingPhases?.pricingPhaseList?.lastOrNull()

    /** The recurring price in millionths of the currency unit; 0 when unknown. */
    val priceMicros: Long
        get() = pricingPhase?.priceAmountMicros ?: 0L

    /**
     * The price the user pays, as the store formats it: an in-app product's price, or the last pricing phase of the first
     * subscription offer (the recurring price), or the SKU's price.
     */
    fun price(): String {
        val details = productDetails
        if (details != null) {
            details.oneTimePurchaseOfferDetails?.let { return it.formattedPrice }
            return details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.lastOrNull()?.formattedPrice.orEmpty()
        }
        return skuDetails?.price.orEmpty()
    }

    /** The price in the currency's units: an in-app product's, else the recurring one (the premium plan card's monthly figure). */
    val priceAmount: Double
        get() = (productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros ?: priceMicros) / 1_000_000.0

    /** The ISO 4217 code of [priceAmount]'s currency; empty when unknown. */
    val currencyCode: String
        get() = productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: pricingPhase?.priceCurrencyCode.orEmpty()

    /** The default offer's paid introductory phase, cheaper than the recurring one; null without one. */
    private val introPhase: ProductDetails.PricingPhase?
        get() = defaultOffer?.pricingPhases?.pricingPhaseList?.firstOrNull { it.priceAmountMicros in 1 until priceMicros }

    /** A plan with an introductory price: the plan card shows its full price, struck through, as its label. */
    val hasLabel: Boolean
        get() = introPhase != null

    val label: String
        get() = if (hasLabel) pricingPhase?.formattedPrice.orEmpty() else ""

    /** How much the introductory price saves, in percent of the full one; 0 without one. */
    fun savePercent(): Int = introPhase?.let { 100 - (it.priceAmountMicros * 100 / priceMicros).toInt() } ?: 0

    /** Whether the plan card's title carries the save badge. */
    fun isSaved(): Boolean = savePercent() > 0

    /** The renewal period (ISO 8601, [period]) the plan card words, and its own form when it has no words. */
    val periodType: String?
        get() = period()

    val periodName: String
        get() = period().orEmpty()
}
