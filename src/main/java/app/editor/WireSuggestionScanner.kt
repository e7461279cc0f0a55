/*
 * Runs one wire scan on the view model: it shows a scanning message, runs SaveBitmapCoroutine with
 * the editing uri on the IO dispatcher, then fetches a wire suggestion for the current erase
 * session id. No local detection or network check comes before the fetch. On success, removeState
 * gets the returned session id and a Scanned or EmptyState wire mask, and pendingResult gets a
 * DetectionResult.
 */
package app.editor

import app.error.ErrorDisplay
import app.image.decode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

/**
 * Fetches the wire suggestion for the current image, loads its mask, and updates UI/state.
 */
internal class WireSuggestionScanner(
    private val viewModel: EditorViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        removeState.update { it.copy(loadingMessageRes = R.string.remove_wire_scanning_message, isLoading = false) }

        // Unchecked cast that throws if editorState does not hold an EditorUiState.
        val imageUri = (editorState.value as EditorUiState).editingUri
        withContext(Dispatchers.IO) {
            (SaveBitmapCoroutine(viewModel, imageUri, null) as suspend CoroutineScope.() -> Any?)(this)
        }

        val sessionId = removeState.value.eraseSessionId

        val result = withContext(Dispatchers.IO) {
            imageEditRepository.fetchWireSuggestion(
                sessionId
            )
        }

        when (result) {
            is CustomResult.Success -> {
                val data = result.data
                // data.found decides both the wire state and, below, whether pendingResult reports
                // a suggestion or NO_WIRE_DETECTED.
                removeState.update {
                    it.copy(
                        loadingMessageRes = null,
                        eraseSessionId = data.sessionId,
                        wireEraseState = if (data.found) Scanned(
                            maskBitmap = data.path?.takeIf { p -> p.isNotEmpty() }?.let { context.decode(it) },
                            mask = data.path
                        ) else EmptyState.INSTANCE
                    )
                }

                pendingResult.update {
                    if (data.found) DetectionResult.SUGGESTION_FOUND else DetectionResult.NO_WIRE_DETECTED
                }
            }
            is CustomResult.Error -> {
                // An error keeps the previous wire state and session id and only clears the
                // message.
                sendError(result.errorCode, ErrorDisplay.Default)
                removeState.update {
                    it.copy(loadingMessageRes = null, isLoading = true)
                }
            }
        }
    }
}
