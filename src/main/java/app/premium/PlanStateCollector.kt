/*
 * Passes every plansState value to ApplyPlanUi for this sheet, and cancels work on an older value
 * once a newer one is emitted.
 */
package app.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PlanStateCollector(private val sheet: VelvaVelPremiumSheet) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.plansState.collectLatest(ApplyPlanUi(sheet))
    }
}
