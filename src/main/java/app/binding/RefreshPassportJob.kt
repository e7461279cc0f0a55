/*
 * Runs one refresh on the shared view model: setLoading(false), then a fetch of results with the
 * last flag true, then finishLoading once the fetch returns.
 */
package app.binding

import android.net.Uri
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.norvitra.data.PassportTemplate

/**
 * Regenerates the results and stores them when any were produced.
 */
class RefreshPassportJob(
    private val viewModel: PassportExporter,
    private val template: PassportTemplate,
    private val uri: Uri,
    private val options: PassportSelection,
) {
    suspend fun run() {
        viewModel.setLoading(false)
        val result = viewModel.fetchResults(template, uri, options, true)
        // An empty result keeps the earlier drawScaledCloth value.
        if (result.isNotEmpty()) {
            viewModel.drawScaledCloth.update { result }
        }
        viewModel.finishLoading()
    }
}
