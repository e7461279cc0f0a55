package app.billing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import ix.imageSize
import ixvelio.app.remove.IxveLioApplication
import common.AppStorage
import java.io.File
import kotlin.math.roundToInt

/**
 * The app's image files repository, shared by the view models. It takes no dependencies.
 */
class AppRepository {
    /** A new empty temp_ file in the work folder for the camera to write a photo to (home clears temp_ files). */
    fun createTempImageFile(): File = File.createTempFile("temp_camera_", ".jpg", File(AppStorage.getWorkDirPath()))

    /** The photo a tool screen works on: the screen copies the picked photo here (EnhanceImageActivity). */
    fun inputImageFile(): File = File(AppStorage.getWorkDirPath(), "input_image.jpg")

    /** The work folder's path with a trailing separator, to put file names after. */
    fun storageDir(): String = AppStorage.getWorkDirPath() + File.separator

    /** Width and height of the image file at [path], null when it can't be read. */
    fun imageSize(path: String): Pair<Int, Int>? = imageSize(Uri.fromFile(File(path)))

    /** Width and height of the image at [uri], null when it can't be read (the profile photo screen's call). */
    @JvmName("imageSizeOfUri")
    fun imageSize(uri: Uri): Pair<Int, Int>? = IxveLioApplication.instance.imageSize(uri)

    /** The photo a tool opened without one works on: the picker's prepared photo ([resultImagePath]). */
    fun cacheFile(): File = File(resultImagePath())

    fun decodeBitmap(path: String): Bitmap = java.io.File(path).inputStream().use { BitmapFactory.decodeStream(it) }

    fun saveBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat) {
        File(path).outputStream().use { bitmap.compress(format, 95, it) }
    }

    /** [bitmap] written as a new file in the work folder; its Uri, null when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): Uri? = runCatching {
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else "jpg"
        val path = "${storageDir()}image_${System.currentTimeMillis()}.$extension"
        saveBitmap(bitmap, path, format)
        Uri.fromFile(File(path))
    }.getOrNull()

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

    /** The image at [path] saved into the gallery (Pictures/IxveLio, as saveToGallery(bitmap, album)); its media-store uri, null when it can't be read. */
    fun saveToGallery(path: String): Uri? = BitmapFactory.decodeFile(path)?.let { saveToGallery(it, "IxveLio") }

    companion object {
        /** A new empty export_ file in the work folder, for a scaled copy of a photo (the editor's ExportFileCoroutine). */
        @JvmStatic
        fun createExportFile(): File = File.createTempFile("export_", ".jpg", File(AppStorage.getWorkDirPath()))

        /** The photo at [uri] written to [file] as a JPEG with its longer side at most [maxSide] (saveImageFile). */
        @JvmStatic
        fun saveScaled(repository: AppRepository, uri: Uri, maxSide: Int, file: File) =
            saveImageFile(uri, maxSide, file, Bitmap.CompressFormat.JPEG, false)

        /**
         * saveBitmap in the default-argument form its callers use: a new file in the work folder, in [format]
         * unless [mask] bit 4 leaves it to its default, JPEG (BitmapUriSaver: null and 6; editor2's
         * SaveBitmapContinuation: PNG and 2); its path.
         */
        @JvmStatic
        fun saveBitmap(repository: AppRepository, bitmap: Bitmap, format: Bitmap.CompressFormat?, mask: Int): String {
            val compress = if (mask and 4 != 0 || format == null) Bitmap.CompressFormat.JPEG else format
            val target = File.createTempFile("image_", if (compress == Bitmap.CompressFormat.PNG) ".png" else ".jpg", File(repository.storageDir())).path
            repository.saveBitmap(bitmap, target, compress)
            return target
        }

        /**
         * Writes [bitmap] into the gallery through the media store (Pictures/[album], IxveLio when null; as
         * [fileName], else a timed name; PNG when [png], else JPEG): its saved uri, null when it can't be written
         * (CollageBitmapFunction).
         */
        @JvmStatic
        fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String?, album: String?, png: Boolean): ixvelio.app.remove.data.SaveImageResult {
            val resolver = context.contentResolver
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, fileName ?: "IMG_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, if (png) "image/png" else "image/jpeg")
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/${album ?: "IxveLio"}")
            }
            val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val written = uri?.let { resolver.openOutputStream(it)?.use { out -> bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, out) } } == true
            if (uri != null && !written) resolver.delete(uri, null, null)
            return ixvelio.app.remove.data.SaveImageResult(if (written) uri else null)
        }

        /** Where a picked photo is kept for its tool once prepared (ImageEditUriResolver); the tool's input. */
        @JvmStatic
        fun resultImagePath(): String = File(AppStorage.getWorkDirPath(), "result_image.jpg").absolutePath

        /** The resized copy of the picked photo: the same file the tool reads (resultImagePath). */
        @JvmStatic
        fun scaledImagePath(): String = resultImagePath()

        /** The full-size JPEG copy the remove tools keep. */
        @JvmStatic
        fun fullSizeImagePath(): String = File(AppStorage.getWorkDirPath(), "full_size_image.jpg").absolutePath

        /** The photo at [uri], read through the app's resolver, written to [path] with its longer side at most [maxDimension]. */
        @JvmStatic
        fun saveResizedBitmap(uri: Uri, maxDimension: Int, path: String) =
            saveResizedImage(IxveLioApplication.instance, uri, maxDimension, path)

        /** The photo at [uri], read through [context], written as a JPEG to [path] with its longer side at most [maxDimension]. */
        @JvmStatic
        fun saveResizedImage(context: Context, uri: Uri, maxDimension: Int, path: String) =
            saveImageFile(uri, maxDimension, File(path), Bitmap.CompressFormat.JPEG, false, context)

        /**
         * Decodes the photo at [uri] (subsampled while it stays at least [maxSide]), shrinks it to [maxSide] and writes
         * it to [file] in [format]; [recycle] frees the bitmap afterwards. Throws when it can't be read or written.
         */
        @JvmStatic
        fun saveImageFile(uri: Uri, maxSide: Int, file: File, format: Bitmap.CompressFormat, recycle: Boolean, context: Context = IxveLioApplication.instance) {
            val size = context.imageSize(uri) ?: throw java.io.IOException("Unreadable image: $uri")
            var sample = 1
            while (maxOf(size.first, size.second) / (sample * 2) >= maxSide) sample *= 2
            val decoded = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: throw java.io.IOException("Unreadable image: $uri")
            val bitmap = scaleDown(decoded, maxSide)
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(format, 95, it) }
            if (recycle) bitmap.recycle()
        }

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

    private val removeObjectImages = RemoveObjectImages()

    /** The photo the remove-object screen edits (the picked one, at most 1080 px; then each result). */
    fun getBitmap1080p(): android.graphics.Bitmap = removeObjectImages.editingPhoto()

    /** The picked photo at up to 2048 px, for the enhanced path (ZoomRepository's sizes). */
    fun getCurrentBitmap(): EditingBitmap = EditingBitmap(removeObjectImages.editingPhoto(2048))

    /** Writes [bitmap] as a JPEG into the gallery (Pictures/[album]) and returns its media-store uri. */
    fun saveToGallery(bitmap: android.graphics.Bitmap, album: String): Uri? {
        val resolver = IxveLioApplication.instance.contentResolver
        val values = android.content.ContentValues().apply {
            put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(android.provider.MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$album")
        }
        val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        if (resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } != true) {
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }

    /** The photo saved for the editor's remove calls (resultImagePath). */
    fun loadBitmap(): android.graphics.Bitmap = BitmapFactory.decodeFile(resultImagePath())

    /** The photo the next erase works on (after an undo or redo). */
    fun setBitmap1080p(bitmap: android.graphics.Bitmap) {
        removeObjectImages.current = bitmap
    }

    /** The objects the server finds in that photo (auto AI, scanObjectRequest); null while the call runs. */
    fun detectObjects(startTime: Double) = removeObjectImages.detectObjects(ObjectScanner(this))

    /** The photo the next scan looks at (the one being edited). */
    fun getPreviewBitmap(): android.graphics.Bitmap = removeObjectImages.current ?: removeObjectImages.editingPhoto()

    /** That photo as a base64 PNG, for a scan without a session. */
    fun encodePreviewImage(): String = java.io.ByteArrayOutputStream().also {
        getPreviewBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray().let { android.util.Base64.encodeToString(it, android.util.Base64.NO_WRAP) }

    /** Erases what the brush marked, or else the chosen objects; null while the call runs. */
    fun autoEraseObject(
        detectedBitmap: android.graphics.Bitmap?,
        currentBitmap: android.graphics.Bitmap?,
        objectIds: List<String>,
        updateRecord: Boolean,
        isFirstEnhanceEvent: Boolean,
    ) = removeObjectImages.erase(detectedBitmap, objectIds)
}
