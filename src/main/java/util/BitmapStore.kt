package util

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.billing.AppRepository
import ixvelio.app.remove.data.SaveImageResult
import java.io.File

/** Reading, scaling and writing the editors' bitmaps: working files in the app's cache, saved photos in the gallery. */
object BitmapStore {
    private val context get() = ixvelio.app.remove.IxveLioApplication.instance

    /** The image at [uri] with its longer side at most [maxSize] (sampled down), or null. */
    @JvmStatic
    fun decodeBitmap(uri: Uri, maxSize: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode gives null by design: only a missing stream means no image.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit } ?: return null
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > maxSize) sample *= 2
        return context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }

    /** [bitmap] scaled so its longer side is [maxSide]. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, maxSide: Int): Bitmap {
        val scale = maxSide.toFloat() / maxOf(bitmap.width, bitmap.height)
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    /** Writes [bitmap] as a PNG working file ([name], else a fresh one) and returns its path, or null. */
    @JvmStatic
    fun saveToFile(store: AppRepository, bitmap: Bitmap, name: String?, flags: Int): String? = runCatching {
        val file = File(context.cacheDir, name ?: "edited_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.absolutePath
    }.getOrNull()

    /**
     * Saves [bitmap] into the gallery (the media store, Pictures/IxveLio) in [format]; [name] names it
     * (else a fresh name). The saved photo's Uri, in a result, or null when it can't be written.
     */
    @JvmStatic
    fun saveImage(store: AppRepository, bitmap: Bitmap, name: String?, format: Bitmap.CompressFormat, saveFlag: Boolean?, flags: Int): SaveImageResult? {
        val png = format == Bitmap.CompressFormat.PNG
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name ?: "IxveLio_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
            put(MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/IxveLio")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        if (resolver.openOutputStream(uri)?.use { bitmap.compress(format, 95, it) } != true) {
            resolver.delete(uri, null, null)
            return null
        }
        return SaveImageResult(uri)
    }
}
