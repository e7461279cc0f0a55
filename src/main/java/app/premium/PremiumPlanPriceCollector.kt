/*
 * Collects the view model's uiState, passing each value to PurchaseStateCollector with kind 0.
 */
package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity

suspend fun PremiumPlanPriceCollector(activity: PremiumPlanActivity) {
    activity.viewModel.uiState.collect(
        PurchaseStateCollector(activity, 0)
    )
}
