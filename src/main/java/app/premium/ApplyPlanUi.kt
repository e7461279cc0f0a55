/*
 * Renders a plan state onto the premium sheet. When a plan is selected, it sets the buy label and
 * click action, the subtitle and the price line. When a successful result arrives, it closes the
 * sheet and logs the purchase. The class wraps the private extension as a suspending function
 * value, so a collector can hand each state to it.
 */
package app.premium

import android.widget.TextView
import formatting.formatRelativeDuration
import ixvelio.app.remove.R
import java.util.Locale

private fun VelvaVelPremiumSheet.applyPlanUi(uiState: PremiumUiState) {
        uiState.selectedPlan?.let { plan ->
            val binding = requireBinding()
            (binding.c as TextView).text = when {
                plan.isOneTime() -> getString(R.string.premium_plan_purchase_button)
                plan.hasTrial() -> getString(R.string.premium_plan_subscribe_button_with_trial)
                else -> getString(R.string.premium_plan_subscribe_button)
            }
            (binding.c as TextView).setOnClickListener {
                onClickedBuy(plan)
            }
            (binding.b as TextView).text = if (plan.isOneTime()) {
                getString(R.string.premium_plan_subtitle_one_time_purchase)
            } else {
                getString(R.string.premium_plan_prompt_cancel_anytime)
            }

            // One-time plans show the bare price. Trial plans fill the free-trial template with
            // the formatted trial period and a count-plus-unit text, so a count of 7 with unit
            // "day" gives "7 Day".
            val priceLabel = when {
                plan.isOneTime() -> plan.price()
                plan.hasTrial() -> {
                    val duration = formatRelativeDuration(
                        resources,
                        plan.trialPeriod()
                    )
                    val amount = "${plan.trialCount()} ${plan.trialUnit().replaceFirstChar { it.titlecase(Locale.getDefault()) }}"
                    getString(R.string.premium_plan_prompt_free_trial, duration, amount)
                }
                else -> {
                    // Subscriptions show "price / period", and an empty formatted period falls
                    // back to the trial unit.
                    val duration = formatRelativeDuration(
                        resources,
                        plan.period()
                    )
                    "${plan.price()} / ${duration.ifEmpty { plan.trialUnit() }}"
                }
            }

            (binding.f as TextView).text = priceLabel
        }

        // Only a successful result acts. The logged plan is read from plansState, not uiState, and
        // an empty id is logged when none is selected.
        uiState.result?.let { res ->
            if (res.success) {
                // Allowing state loss lets the dismissal go through even if the result arrives
                // after the host saved its state.
                dismissAllowingStateLoss()
                val plan = viewModel.plansState.value.selectedPlan
                viewModel.logPurchaseEvent(plan?.productId ?: "")
            }
        }
    }

/** PlanStateCollector's action: each plan state shown on the sheet. */
class ApplyPlanUi(private val sheet: VelvaVelPremiumSheet) : suspend (PremiumUiState) -> Unit {
    override suspend fun invoke(uiState: PremiumUiState) = sheet.applyPlanUi(uiState)
}
