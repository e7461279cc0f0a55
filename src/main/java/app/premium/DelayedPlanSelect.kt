/*
 * Reports the chosen plan at once, then calls onDelayFinished after suspending for 500 ms.
 */
package app.premium

import app.billing.BillingPlan
import kotlinx.coroutines.delay

suspend fun DelayedPlanSelect(
    onPlanSelected: (BillingPlan) -> Unit,
    plan: BillingPlan,
    onDelayFinished: () -> Unit
) {
    onPlanSelected.invoke(plan)
    delay(500L)
    onDelayFinished.invoke()
}
