package app.binding

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

/**
 * Fetches the results and publishes them, or passes an error result to the view model.
 */
class ResultUpdateJob(
    private val viewModel: PassportExporter,
) {
    /**
     * Success replaces the backdrop value with the fetched data; an error leaves the backdrop
     * unchanged and goes to handleError.
     */
    suspend fun run() {
        when (val result = fetch_on_dispatcher(FetchSecondaryCoroutine(viewModel))) {
            is CustomResult.Success -> {
                viewModel.backdropFlow.update { result.data }
            }

            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
