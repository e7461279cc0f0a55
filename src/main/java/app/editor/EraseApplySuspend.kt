/*
 * Runs one text or wire erase request and applies its result to the editor. It checks
 * connectivity, shows a loading message in removeState, and sends the selected tool's scanned mask
 * to settings.eraseObject. On success it saves the returned bitmap, opens it in the editor and
 * marks that tool as removed. On failure it clears the loading message and sets hasError.
 */
package app.editor

import hashing.md5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import shared.ErrorSource
import shared.SaveQuality
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ix.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope

/**
 * The class is called as a suspend function that takes a scope. The scope argument is never used,
 * so all work runs in the caller's coroutine.
 */
class EraseApplySuspend(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!isNetworkAvailable(viewModel.context)) {
            // report the missing connection with error code 1600
            viewModel.sendError(1600, ErrorSource)
            return
        }

        viewModel.removeState.update {
            it.copy(loadingMessageRes = R.string.popup_loading_remove_objects)
        }
        // The service is read once here, so the checks below and the openImage call all use the
        // service that was selected when the request started.
        val selectedService = viewModel.editorState.value.selectedService
        val removeSate = viewModel.removeState.value
        // only the mask of the tool that is currently selected is sent
        val textMask = removeSate.run {
            val mask1: String? = (textEraseState as? Scanned)?.mask
            if (mask1 != null && mask1.isNotEmpty() && selectedService == "remove_text") mask1 else null
        }
        // Example: with selectedService "remove_wire" and a Scanned wire state, textMask is null
        // and wireMask carries the mask. An empty mask or an unscanned state also gives null.
        val wireMask = removeSate.run {
            val mask2: String? = (wireEraseState as? Scanned)?.mask
            if (mask2 != null && mask2.isNotEmpty() && selectedService == "remove_wire") mask2 else null
        }

        val responseResult = viewModel.settings.eraseObject(
            false,
            removeSate.eraseSessionId ?: "",
            removeSate.eraseSessionId ?: "",
            null,
            null,
            null,
            emptyList(),
            emptyList(),
            emptyList(),
            textMask,
            wireMask
        )

        when (responseResult) {
            is CustomResult.Error -> {
                viewModel.sendError(responseResult.errorCode, ErrorSource)
                viewModel.removeState.update { it.copy(loadingMessageRes = null, hasError = true) }
            }
            is CustomResult.Success -> {
                responseResult.data.run {
                    val imageUrl = response.editedImage?.mask ?: ""
                    // The saved file is named by the md5 of the mask value, so equal values always
                    // map to the same file name.
                    val hashName = imageUrl.md5()
                    // Saving runs on the IO dispatcher. A null URI is handled below as an error.
                    val removedImageUri = withContext(Dispatchers.IO) {
                        viewModel.settings.saveBitmap(
                            bitmap,
                            hashName,
                            SaveQuality.BEST,
                            null
                        )
                    }

                    if (removedImageUri == null) {
                        viewModel.removeState.update { it.copy(loadingMessageRes = null, hasError = true) }
                    } else {
                        viewModel.openImage(
                            uri = removedImageUri,
                            service = selectedService
                        )
                        // Any service other than "remove_text" marks the wire state as removed.
                        viewModel.removeState.update {
                            if (selectedService == "remove_text") {
                                it.copy(textEraseState = RemovedState.INSTANCE)
                            }else it.copy(wireEraseState = RemovedState.INSTANCE)
                            
                        }
                    }

                }
            }
        }

    }
}
