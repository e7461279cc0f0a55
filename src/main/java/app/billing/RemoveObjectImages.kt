package app.billing

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import app.auth2.ApiService
import ix.resizeCenter
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import java.io.ByteArrayOutputStream

/**
 * The remove-object screen's photo and its calls to the server: the photo being edited (the one
 * the picker prepared for the tool, AppRepository.resultImagePath, at most 1080 px on its longer
 * side, then each result),
 * the objects found in it and the erases. The flows emit null while the call runs, then its result.
 */
/** A photo decoded into memory (not a hardware bitmap), for pixel work. */
class EditingBitmap(val cpuBitmap: Bitmap)

class RemoveObjectImages {
    var current: Bitmap? = null
    private var sessionId: String? = null
    private var objects: List<DetectObjectModel> = emptyList()

    private val api: ApiService get() = GlobalContext.get().get()

    /** Starts over on the picked photo (each time the screen opens). */
    fun editingPhoto(maxSide: Int = 1080): Bitmap {
        val decoded = java.io.File(AppRepository.resultImagePath()).takeIf { it.exists() }?.inputStream()?.use { BitmapFactory.decodeStream(it) }
            ?: error("no photo to edit")
        val photo = if (maxOf(decoded.width, decoded.height) > maxSide) resizeCenter(decoded, maxSide) else decoded
        current = photo
        sessionId = null
        objects = emptyList()
        return photo
    }

    /** The given scanObjectRequest: the session again once there is one (after an erase), else the photo. */
    fun detectObjects(scanner: ObjectScanner): Flow<CustomResult<List<DetectObjectModel>>?> = flow {
        emit(null)
        if (current == null) editingPhoto()
        val result = scanObjectRequest(sessionId, scanner)
        if (result is CustomResult.Success) {
            val scan = result.data as scan.ScanResult
            sessionId = scan.sessionId
            objects = scan.objects
            emit(CustomResult.Success(objects))
        } else emit(result as CustomResult.Error)
    }.flowOn(Dispatchers.IO)

    /** Erases the brush marks (white in [brushMask]) or else the objects of [objectIds]; the result becomes the photo. */
    fun erase(brushMask: Bitmap?, objectIds: List<String>): Flow<CustomResult<EraseObjectResponse>?> = flow {
        emit(null)
        val photo = current ?: editingPhoto()
        val mask = brushMask ?: objectsMask(photo, objectIds)
        val result = api.eraseObject(part("image", photo), part("mask", mask), sessionId?.toRequestBody("text/plain".toMediaType()))
        if (result is CustomResult.Success) {
            sessionId = result.data.sessionId ?: sessionId
            result.data.editedImage?.image?.let { current = decode(it) }
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /** The union of the masks of the chosen detected objects (white where any is), the photo's size. */
    private fun objectsMask(photo: Bitmap, objectIds: List<String>): Bitmap {
        val w = photo.width
        val h = photo.height
        val union = IntArray(w * h) { Color.BLACK }
        objects.filter { it.requiredMaskId in objectIds }.mapNotNull { it.mask }.forEach {
            val mask = Bitmap.createScaledBitmap(decode(it), w, h, false)
            val pixels = IntArray(w * h).also { p -> mask.getPixels(p, 0, w, 0, 0, w, h) }
            for (i in pixels.indices) if (Color.red(pixels[i]) > 127) union[i] = Color.WHITE
        }
        return Bitmap.createBitmap(union, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun part(name: String, bitmap: Bitmap): MultipartBody.Part {
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return MultipartBody.Part.createFormData(name, "$name.png", bytes.toRequestBody("image/png".toMediaType()))
    }

    companion object {
        fun decode(base64: String): Bitmap {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }
}
