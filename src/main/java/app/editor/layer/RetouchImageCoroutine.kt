/*
 * Runs one background-removal request for a layer and reports it through the view model's
 * stateFlow. It sets an in-progress state first, then either the saved PNG's uri with the layer
 * index, or the error with the layer index.
 */
package app.editor.layer

import android.graphics.Bitmap
import android.net.Uri
import app.image.BitmapUtils
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.RetouchResponse

class RetouchImageCoroutine(
    val viewModel: RemoveBackgroundViewModel,
    val sourceUri: Uri,
    val layerIndex: Int,
) {
    suspend fun run() {
        val stateFlow = viewModel.stateFlow
        stateFlow.update { PremiumScreenMode }
        // runCatching catches both a failed cast and any exception from retouch, so those end in
        // AssetSelection instead of propagating.
        val result = runCatching {
            val repository = viewModel.repository
            repository.retouch(sourceUri) as RetouchResponse
        }
        result.onSuccess { retouchResponse ->
            val bitmap = BitmapUtils.decodeBitmap(retouchResponse.image)
            val appRepository = viewModel.bitmapHandler
            val savedUri = appRepository.saveBitmap(bitmap, format = Bitmap.CompressFormat.PNG)
            val savedResolvedUri = savedUri?.let { viewModel.resolveImageUri(it) as Uri }
            stateFlow.update { PurchaseState(savedResolvedUri, layerIndex) }
        }
        result.onFailure { e ->
            stateFlow.update { AssetSelection(layerIndex, e) }
        }
    }
}
