/*
 * Resizes a bitmap with resizeCenter on the Default dispatcher, keeping that work off the caller's
 * thread.
 */
package removeobject

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ix.resizeCenter

object ImageProcessor {
    suspend fun resize(bitmap: Bitmap, newSize: Int): Bitmap = withContext(Dispatchers.Default) {
        resizeCenter(bitmap, newSize)
    }
}
