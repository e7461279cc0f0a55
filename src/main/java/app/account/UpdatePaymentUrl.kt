/*
 * Resolves the payment update URL, preferring the cached preference and otherwise asking the
 * repository with the stored web subscription ID. It publishes an empty result as null.
 */
package app.account

import kotlinx.coroutines.flow.update
import ix.getStringPref
import ixvelio.app.remove.IxveLioApplication

internal suspend fun updatePaymentUrl(viewModel: AccountViewModel) {
    val pref = IxveLioApplication.instance
    val cachedUrl = pref.getStringPref("UPDATE_PAYMENT_URL").orEmpty()
    val url = if (cachedUrl.isNotEmpty()) {
        cachedUrl
    } else {
        // No cached URL: request one for the web subscription
        viewModel._uiState.update { it.copy(isLoading = true) }
        // finally clears isLoading even if getPaymentUrl throws. The exception then propagates,
        // and updatePaymentUrl stays unchanged.
        try {
            viewModel.repository.getPaymentUrl(pref.getStringPref("WEB_SUBSCRIPTION_ID").orEmpty()) ?: ""
        } finally {
            viewModel._uiState.update { it.copy(isLoading = false) }
        }
    }
    viewModel._uiState.update { it.copy(updatePaymentUrl = url.ifEmpty { null }) }
}
