/*
 * Fetches passport templates from the API or from the repository's cache, as chosen by the
 * templateFromApi flag of the current home config. A successful list replaces the view model's
 * countries state, an error goes to its handler, and the loading state is reset either way.
 */
package norvitra.home

import app.billing.CounterManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

/**
 * Loads the passport maker templates into the view model's countries state.
 */
class ConfigLoadCoroutine(
    val viewModel: NorviTraHomeViewModel,
) {
    suspend fun load() {
        val repository = viewModel.repository
        val result = if (CounterManager.norviTraHomeConfig.value.templateFromApi) {
            // Only the API call moves to the IO dispatcher; the cached load runs on the caller's
            // dispatcher.
            withContext(Dispatchers.IO) { repository.loadTemplates() }
        } else {
            repository.loadCachedTemplates()
        }

        when (result) {
            is CustomResult.Success -> {
                // Update the countries state holder
                viewModel.countriesState.update { result.data }
            }
            is CustomResult.Error -> {
                // Handle error case
                viewModel.handleError(result)
            }
        }

        viewModel.resetLoadingState()
    }
}
