/*
 * Forwards each purchase list sent on the view model's actions channel to PlanListSuspendLambda
 * kind 2, and collectLatest cancels unfinished handling when a newer list arrives.
 */
package app.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

class PlanLoadCoroutine(private val sheet: VelvaVelPremiumSheet) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewModel.actions.receiveAsFlow().collectLatest(PlanListSuspendLambda(2, null) as suspend (Any?) -> Unit)
    }
}
