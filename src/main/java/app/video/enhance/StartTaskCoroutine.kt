/*
 * Shows a downloading message, downloads the file for key through InstrumentUtils.fetchOnIo,
 * uploads it on success or emits DownloadErrorEvent on error, then clears the loading state.
 */
package app.video.enhance

import app.instrument.InstrumentUtils
import app.ui.state2.ProgressLoadingState
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

suspend fun startTaskCoroutine(viewModel: VideoEnhancerViewModel, key: String) {
    viewModel.loadingMessage.update {
        ProgressLoadingState(
            R.string.exo_download_downloading
        )
    }
    when (val result = InstrumentUtils.fetchOnIo { viewModel.getCall().downloadFile(key) }) {
        is CustomResult.Success -> {
            viewModel.uploadVideo(result.data)
        }

        is CustomResult.Error -> {
            viewModel.emitError(DownloadErrorEvent)
        }
    }
    // Reached after both success and error results.
    viewModel.resetLoadingState()
}
