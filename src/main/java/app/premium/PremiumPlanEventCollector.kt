/*
 * Collects the view model's actions channel as a flow, handing each item to PurchaseStateCollector
 * with kind 1.
 */
package app.premium

import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun PremiumPlanEventCollector(activity: PremiumPlanActivity) {
    activity.viewModel.actions.receiveAsFlow().collect(
        PurchaseStateCollector(activity, 1)
    )
}
