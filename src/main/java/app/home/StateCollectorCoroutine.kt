/*
 * Applies each plans state to the sheet, dropping the previous application when a newer one
 * arrives.
 */
package app.home

import app.premium.ApplyPlanUi
import app.premium.VelvaVelPremiumSheet
import kotlinx.coroutines.flow.collectLatest

suspend fun StateCollectorCoroutine(screen: VelvaVelPremiumSheet) =
    screen.viewModel.plansState.collectLatest(ApplyPlanUi(screen))
