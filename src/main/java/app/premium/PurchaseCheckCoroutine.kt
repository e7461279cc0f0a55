/*
 * Re-checks owned purchases while loading is shown. If the billing client cannot connect, it hides
 * loading and stops. Otherwise it refreshes purchases, takes the first emitted list (null counts
 * as empty) and applies the first purchase in state 1, Play Billing's PURCHASED, or null if there
 * is none. A list holding such a purchase is sent on actions, which suspends until the list is
 * collected, and only then is loading hidden.
 */
package app.premium

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PurchaseCheckCoroutine(private val viewModel: PremiumViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.emit(LoadingState.ShowLoading)
        if (!viewModel.billingManager.connectClient()) {
            viewModel.uiState.emit(LoadingState.HideLoading)
            return
        }

        viewModel.billingManager.refreshPurchases()

        val purchases = viewModel.billingManager.purchases.first() ?: emptyList()

        val hasPurchase = purchases.any { it.purchaseState == 1 }

        val purchaseToApply = purchases.firstOrNull { it.purchaseState == 1 }?.let {
            Pair(it, null)
        }

        viewModel.applyPurchase(purchaseToApply)

        if (hasPurchase) {
            viewModel.actions.send(purchases)
        }

        viewModel.uiState.emit(LoadingState.HideLoading)
    }
}
