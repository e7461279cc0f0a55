package billing

import app.billing.BillingPlan

/** Orders store products as [productIds] lists them (the premium plans' order); unlisted ones last. */
class ProductOrderComparator(private val productIds: List<String>) : Comparator<BillingPlan> {
    override fun compare(a: BillingPlan, b: BillingPlan): Int = rank(a).compareTo(rank(b))

    private fun rank(plan: BillingPlan): Int = productIds.indexOf(plan.productId).let { if (it < 0) Int.MAX_VALUE else it }
}
