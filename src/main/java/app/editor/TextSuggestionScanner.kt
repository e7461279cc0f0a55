/*
 * Runs one text scan on the view model: it shows a scanning message, runs SaveBitmapCoroutine with
 * the editing uri on the IO dispatcher, then checks the loaded bitmap for text. A suggestion is
 * fetched only when text exists and the network is up. Its session id and a Scanned or EmptyState
 * mask go to removeState, and a DetectionResult goes to pendingResult.
 */
package app.editor

import app.error.ErrorDisplay
import app.image.decode
import ix.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

/**
 * Scans the current image to detect text regions, loads the segmented suggestion, and updates UI/state.
 */
internal class TextSuggestionScanner(
    private val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        removeState.update { it.copy(loadingMessageRes = R.string.remove_text_scanning_message, isLoading = false) }

        // Casts without a check, so an editorState that is not an EditorUiState throws
        // ClassCastException.
        val imageUri = (editorState.value as EditorUiState).editingUri
        // withContext returns only after that coroutine completes, so the bitmap load below starts
        // afterwards.
        withContext(Dispatchers.IO) {
            (SaveBitmapCoroutine(viewModel, imageUri, null) as suspend CoroutineScope.() -> Any?)(this)
        }

        val bitmap = bitmapHandler.loadBitmap()
        val hasText = withContext(Dispatchers.IO) {
            textDetectionCheck(bitmap)
        }

        // When no text is found, the message is cleared, the erase state is set to empty, and the
        // network call is skipped.
        if (!hasText) {
            removeState.update {
                it.copy(loadingMessageRes = null, textEraseState = EmptyState.INSTANCE)
            }
            pendingResult.update { DetectionResult.NO_TEXT_DETECTED }
            return@with
        }

        // When offline, the scan stops before fetching and leaves the text erase state unchanged.
        if (!isNetworkAvailable(context)) {
            removeState.update {
                it.copy(loadingMessageRes = null, isLoading = true)
            }
            return@with
        }

        val sessionId = removeState.value.eraseSessionId
        val result = withContext(Dispatchers.IO) {
            imageEditRepository.fetchTextSuggestion(sessionId)
        }

        when (result) {
            is CustomResult.Success -> {
                // A mask bitmap is decoded only for a non-empty path; a null or empty path leaves
                // maskBitmap null while mask keeps the raw path.
                val data = result.data
                removeState.update {
                    it.copy(
                        loadingMessageRes = null,
                        eraseSessionId = data.sessionId,
                        textEraseState = if (data.found) Scanned(
                            maskBitmap = data.path?.takeIf { p -> p.isNotEmpty() }?.let { context.decode(it) },
                            mask = data.path
                        ) else EmptyState.INSTANCE
                    )
                }
                pendingResult.update {
                    if (data.found) DetectionResult.SUGGESTION_FOUND else DetectionResult.NO_TEXT_DETECTED
                }
            }
            is CustomResult.Error -> {
                sendError(result.errorCode, ErrorDisplay.Default)
                removeState.update { it.copy(loadingMessageRes = null, isLoading = true) }
            }
        }
    }
}
