/*
 * Sends the first emitted purchase list to actions only if some purchase is PURCHASED; a null list
 * returns before HideLoading is emitted.
 */
package app.premium

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first

suspend fun PremiumViewModel.loadPurchases() {
        uiState.emit(LoadingState.ShowLoading)
        val purchases = billingManager.purchases
            .first()
            ?: return
        val hasPurchased = purchases.any {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        uiState.emit(LoadingState.HideLoading)
        if (hasPurchased) {
            actions.send(purchases)
        }
    }
