/*
 * Runs a save from start to finish. It marks the state as processing, exports the bitmap on the IO
 * dispatcher, then publishes either the result or an error. Finally it puts the process state back
 * to Idle.
 */
package app.editor

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.SaveImageResult
import status.ErrorMessage
import status.Idle
import status.Processing

class SaveImageCoroutine(
    val bitmap: Bitmap?,
    val viewModel: EditorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = viewModel.processState
        // The compare-and-set loop sets Processing(false) whatever the current value; it retries
        // only if another writer changes the state between the read and the set.
        while (true) {
            val currentValue = value.value
            if (value.compareAndSet(currentValue, Processing(false))) {
                break
            }
        }
        val context = Dispatchers.IO
        val action = ExportBitmapCoroutine(bitmap, viewModel)
        // This coroutine suspends until the export on Dispatchers.IO finishes.
        val saveImageResult: SaveImageResult? = withContext(context, action)
        if (saveImageResult != null) {
            val y = viewModel.saveState
            while (true) {
                val current = y.value
                if (y.compareAndSet(current, SaveUiState(saveImageResult, true))) {
                    break
                }
            }
        } else {
            // A null result, such as from an undecodable source, is reported as a generic error.
            viewModel.onError(ErrorMessage())
        }
        // Reached after either outcome, so a returned result and an error both end in Idle.
        val value2 = viewModel.processState
        while (true) {
            val currentValue = value2.value
            if (value2.compareAndSet(currentValue, Idle)) {
                break
            }
        }
    }
}
