/*
 * Decodes the result asset for an index into a bitmap passed through AppRepository.scaleDown with
 * 1200, or returns null on IOException.
 */
package app.eraser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.AppRepository
import java.io.IOException

/**
 * Loads the "result" image for a given sample index from assets.
 */
class LoadResultImage(
    private val host: EraserHost,
    private val resultIndex: Int
) {
    suspend fun load(): Bitmap? {
        return try {
            val inputStream = host.context.assets.open("velvavel/images/super_earse_result_$resultIndex.webp")
            // use closes the stream after decoding and scaling, even when either step throws.
            inputStream.use { AppRepository.scaleDown(BitmapFactory.decodeStream(it), 1200) }
        } catch (e: IOException) {
            null
        }
    }
}
