package app.enhance

import app.auth2.EnhancingStep
import app.auth2.FinishingStep
import app.process.ProcessState
import app.ui.state2.ErrorAction
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/** The error dialog's action on the enhance screen: send the photo again. */
object RetryEnhance : ErrorAction

/**
 * Coroutine body of EnhanceImageViewModel.startEnhance: sends the photo to the server with [option] as the
 * zoom factor (RequestZoomEnhance) and publishes the enhanced copy it answers with as the result. No answer
 * (no network) is error 1600, a failed one its HTTP code; both end in the error dialog with RetryEnhance. The
 * screen is told the request's steps (ProcessState Processing, then Completed or Cancelled).
 */
internal class EnhanceTask(
    private val viewModel: EnhanceImageViewModel,
    private val option: Int,
    private val retry: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(ProcessState.Processing)
        viewModel.loadingState.emit(true)
        viewModel.showLoadingMessage(EnhancingStep)
        val response = try {
            RequestZoomEnhance(viewModel, option, ZoomParams())()
        } catch (e: IOException) {
            null
        }
        val body = response?.body() as ResponseBody?
        if (response == null || !response.isSuccessful || body == null) {
            viewModel.loadingState.emit(false)
            viewModel.loadingJob?.join()
            viewModel.resetLoadingState()
            viewModel.eventChannel.send(ProcessState.Cancelled)
            viewModel.sendError(response?.code() ?: 1600, RetryEnhance)
            return
        }
        viewModel.showLoadingMessage(FinishingStep)
        val path = "${viewModel.imageStore.storageDir()}Enhanced_image${System.currentTimeMillis()}.jpg"
        File(path).outputStream().use { out -> body.byteStream().use { it.copyTo(out) } }
        viewModel.scale = option
        viewModel.enhancedPath = path
        viewModel.resultState.emit(path)
        viewModel.loadingState.emit(false)
        viewModel.loadingJob?.join()
        viewModel.resetLoadingState()
        viewModel.eventChannel.send(ProcessState.Completed)
    }
}
