/*
 * Opens the updatePaymentUrl held in the current UI state with an ACTION_VIEW intent and then
 * clears it through the view model; a null or empty URL leaves everything unchanged.
 */
package app.account

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class OpenWebsiteEffect(
    private val context: Context,
    private val viewModel: AccountViewModel,
    private val stateFlow: State<AccountUiState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        stateFlow.value.updatePaymentUrl?.let { url ->
            if (url.isNotEmpty()) {
                // runCatching swallows launch failures, such as no app handling the URI, so the
                // clear below still runs.
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
                // Clear the URL so it is opened only once.
                viewModel._uiState.update { it.copy(updatePaymentUrl = null) }
            }
        }
    }
}
