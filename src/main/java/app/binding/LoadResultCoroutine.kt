/*
 * Fetches items through safeApiCall with FetchPrimaryCoroutine. On success it writes the result's
 * data into the view model's items flow; on error it passes the result to handleError.
 */
package app.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import network.safeApiCall
import ixvelio.app.remove.network.model.CustomResult

class LoadResultCoroutine(
    private val viewModel: PassportExporter
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The result is cast to CustomResult, so only its Success and Error cases are handled
        // below.
        val result = safeApiCall(FetchPrimaryCoroutine(viewModel)::invoke) as CustomResult<*>
        when (result) {
            is CustomResult.Success -> {
                viewModel.items.update {
                    @Suppress("UNCHECKED_CAST")
                    result.data as List<Nothing>
                }
            }
            is CustomResult.Error -> {
                viewModel.handleError(result)
            }
        }
    }
}
