/*
 * Decodes the task's origin path on the IO dispatcher into the bitmap state; a null path stores
 * null without decoding.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.EnhanceVideoTask

suspend fun loadBitmap(
    task: EnhanceVideoTask,
    bitmapState: MutableState<Bitmap?>
) {
    bitmapState.value = task.originPath?.let { path ->
        withContext(Dispatchers.IO) {
            decodeBitmap(path)
        }
    }
}
