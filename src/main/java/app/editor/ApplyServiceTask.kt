package app.editor

import android.net.Uri

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import shared.ErrorSource

/**
 * Runs the service [serviceId] of the editor's services list on the photo being edited: the photo
 * goes to the app's server, and the image it answers becomes the editor's next step (undoable). While
 * it runs the loading state shows; a failed call sends the error the view model shows.
 */
class ApplyServiceTask(val viewModel: EditorViewModel, val serviceId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        val uri = viewModel.uiState.value.uri
        viewModel.updateState(true)
        try {
            val bytes = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
            if (bytes == null) {
                viewModel.sendError(1400, ErrorSource)
                return
            }
            val part = MultipartBody.Part.createFormData("image", "image", bytes.toRequestBody("image/*".toMediaType()))
            val response = try {
                viewModel.apiService.applyEditorService(serviceId, part)
            } catch (e: java.io.IOException) {
                viewModel.sendError(1600, ErrorSource)
                return
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                viewModel.sendError(response.code(), ErrorSource)
                return
            }
            val file = withContext(Dispatchers.IO) {
                File(context.cacheDir, "editor_${serviceId}_${System.currentTimeMillis()}.png").apply { writeBytes(body.bytes()) }
            }
            viewModel.applyResult(Uri.fromFile(file), serviceId)
        } finally {
            viewModel.resetLoadingState()
        }
    }
}
