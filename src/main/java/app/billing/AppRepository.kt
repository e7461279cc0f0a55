package app.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ix.imageSize
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.Failed
import state.Ready
import state.ResultState
import common.AppStorage
import java.io.File
import kotlin.math.roundToInt

/**
 * The app's image files repository, shared by the view models. It takes no dependencies.
 */
class AppRepository {
    /** A new empty temp_ file in the work folder for the camera to write a photo to (home clears temp_ files). */
    fun createTempImageFile(): File = File.createTempFile("temp_camera_", ".jpg", File(AppStorage.getWorkDirPath()))

    /**
     * A copy of the photo at [uri] for a tool: shrunk so that its longer side is at most [maxDimension] and
     * written as a JPEG temp_ file in the work folder. Failed when the photo can't be read or written.
     */
    suspend fun prepareImage(uri: Uri, maxDimension: Int): ResultState = withContext(Dispatchers.IO) {
        try {
            val resolver = IxveLioApplication.instance.contentResolver
            val size = imageSize(uri) ?: return@withContext Failed
            var sample = 1
            while (maxOf(size.first, size.second) / (sample * 2) >= maxDimension) sample *= 2
            val decoded = resolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: return@withContext Failed
            val file = File.createTempFile("temp_picked_", ".jpg", File(AppStorage.getWorkDirPath()))
            file.outputStream().use { scaleDown(decoded, maxDimension).compress(Bitmap.CompressFormat.JPEG, 95, it) }
            Ready(Uri.fromFile(file))
        } catch (e: Exception) {
            kx.c_2.a.f(e)
            Failed
        }
    }

    /** The photo a tool screen works on: the screen copies the picked photo here (EnhanceImageActivity). */
    fun inputImageFile(): File = File(AppStorage.getWorkDirPath(), "input_image.jpg")

    /** The work folder's path with a trailing separator, to put file names after. */
    fun storageDir(): String = AppStorage.getWorkDirPath() + File.separator

    /** Width and height of the image file at [path], null when it can't be read. */
    fun imageSize(path: String): Pair<Int, Int>? = imageSize(Uri.fromFile(File(path)))

    fun decodeBitmap(path: String): Bitmap = java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it) }

    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat) {
        File(path).outputStream().use { bitmap.compress(format, 95, it) }
    }

    /**
     * A copy of the image at [originalPath] with [bitmap] (a face crop of [originalWidth] x [originalHeight])
     * drawn over the face's box ([boxes]: x, y, width, height, times [scale]); written as a JPEG in the work
     * folder. Returns its path.
     */
    fun buildResult(originalPath: String, bitmap: Bitmap, boxes: List<Int>, scale: Int, originalWidth: Int, originalHeight: Int): String {
        val image = java.io.File(originalPath).inputStream().use { BitmapFactory.decodeStream(it) }.copy(Bitmap.Config.ARGB_8888, true)
        if (boxes.size >= 4) {
            val target = android.graphics.Rect(boxes[0] * scale, boxes[1] * scale, (boxes[0] + boxes[2]) * scale, (boxes[1] + boxes[3]) * scale)
            android.graphics.Canvas(image).drawBitmap(bitmap, android.graphics.Rect(0, 0, originalWidth, originalHeight), target, null)
        }
        val path = "${storageDir()}Face_result${System.currentTimeMillis()}.jpg"
        saveBitmap(image, path, Bitmap.CompressFormat.JPEG)
        return path
    }

    /** A copy of the image at [path] in the gallery's pictures folder (Pictures/IxveLio); its Uri, null when it can't be written. */
    fun saveToGallery(path: String): Uri? = try {
        val dir = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "IxveLio")
        dir.mkdirs()
        val file = File(dir, "IxveLio_${System.currentTimeMillis()}.jpg")
        File(path).copyTo(file, overwrite = true)
        Uri.fromFile(file)
    } catch (e: java.io.IOException) {
        null
    }

    companion object {
        /** Width and height of the image at [uri] (ix.imageSize), null when it can't be read. */
        @JvmStatic
        fun imageSize(uri: Uri): Pair<Int, Int>? = IxveLioApplication.instance.imageSize(uri)

        /**
         * The bitmap shrunk, aspect kept, so that its longer side is at most maxSide; one that
         * already fits is returned as is. E.g. 2400x1800 with 1200 gives 1200x900.
         */
        @JvmStatic
        fun scaleDown(bitmap: Bitmap, maxSide: Int): Bitmap {
            val longer = maxOf(bitmap.width, bitmap.height)
            if (longer <= maxSide) return bitmap
            val scale = maxSide.toFloat() / longer
            return Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * scale).roundToInt().coerceAtLeast(1),
                (bitmap.height * scale).roundToInt().coerceAtLeast(1),
                true
            )
        }
    }
}
