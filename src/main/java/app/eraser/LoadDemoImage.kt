package app.eraser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.billing.AppRepository
import java.io.IOException

/**
 * Loads the "before" (demo) image for a given sample index from assets.
 */
class LoadDemoImage(
    private val host: EraserHost,
    private val demoIndex: Int
) {
    suspend fun load(): Bitmap? {
        return try {
            // The asset name comes from the index, so index 2 opens super_earse_demo_2.webp.
            val inputStream = host.context.assets.open("velvavel/images/super_earse_demo_$demoIndex.webp")
            // A missing asset only raises IOException, which yields null; 1200 is handed to
            // scaleDown.
            AppRepository.scaleDown(inputStream.use { BitmapFactory.decodeStream(it) }, 1200)
        } catch (e: IOException) {
            null
        }
    }
}
