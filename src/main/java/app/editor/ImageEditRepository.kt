package app.editor

import app.auth2.ApiService
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import app.billing.AppRepository
import common.AppStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import shared.SaveQuality
import java.net.URL
import ixvelio.app.remove.network.model.EraseObjectResponse
import java.io.File
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.WireSuggestion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The editor's remove_text / remove_wire calls on the photo saved for them (AppRepository.resultImagePath). */
class ImageEditRepository(val apiService: ApiService) {
    /** Where the app's server finds text in the photo, in the erase session [sessionId] (a new one when null). */
    suspend fun fetchTextSuggestion(sessionId: String?): CustomResult<WireSuggestion> {
        val file = File(AppRepository.resultImagePath())
        val image = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        return apiService.fetchTextSuggestion(image, sessionId?.toRequestBody("text/plain".toMediaType()))
    }

    /** Where the app's server finds wires in the photo, in the erase session [sessionId] (a new one when null). */
    suspend fun fetchWireSuggestion(sessionId: String?): CustomResult<WireSuggestion> {
        val file = File(AppRepository.resultImagePath())
        val image = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        return apiService.fetchWireSuggestion(image, sessionId?.toRequestBody("text/plain".toMediaType()))
    }

    /**
     * Erases from the photo the area of a scan's mask ([textMask] or [wireMask]: the mask's URL), in the erase
     * session [sessionId]; the answer with the erased photo. The object-removal arguments (first erase, images,
     * object ids) are not sent by the text and wire steps.
     */
    suspend fun eraseObject(
        isFirstErase: Boolean,
        sessionId: String,
        resultSessionId: String,
        image: Bitmap?,
        mask: Bitmap?,
        brushMask: Bitmap?,
        objectIds: List<String>,
        addedIds: List<String>,
        removedIds: List<String>,
        textMask: String?,
        wireMask: String?,
    ): CustomResult<EraseResult> {
        val file = File(AppRepository.resultImagePath())
        val photo = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        val maskUrl = textMask ?: wireMask
        val maskBytes = try {
            withContext(Dispatchers.IO) { maskUrl?.let { URL(it).openStream().use { s -> s.readBytes() } } }
        } catch (e: java.io.IOException) {
            return CustomResult.Error(1400, e)
        } ?: return CustomResult.Error(1400, IllegalStateException("no mask to erase"))
        val maskPart = MultipartBody.Part.createFormData("mask", "mask.png", maskBytes.toRequestBody("image/png".toMediaType()))
        return when (val result = apiService.eraseObject(photo, maskPart, sessionId.takeIf { it.isNotEmpty() }?.toRequestBody("text/plain".toMediaType()))) {
            is CustomResult.Success -> {
                val bytes = Base64.decode(result.data.editedImage?.image.orEmpty(), Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { CustomResult.Success(EraseResult(result.data, it)) }
                    ?: CustomResult.Error(1400, IllegalStateException("the erased photo can't be read"))
            }
            is CustomResult.Error -> result
        }
    }

    /** Writes [bitmap] to the work folder as [name] in [format] (JPEG when null) at [quality]; its Uri, null when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, name: String, quality: SaveQuality, format: Bitmap.CompressFormat?): Uri? = try {
        val compress = format ?: Bitmap.CompressFormat.JPEG
        val target = File(AppStorage.getWorkDirPath(), name + if (compress == Bitmap.CompressFormat.PNG) ".png" else ".jpg")
        target.outputStream().use { bitmap.compress(compress, quality.quality, it) }
        Uri.fromFile(target)
    } catch (e: java.io.IOException) {
        null
    }
}

/** An erase's answer ([response]) with the erased photo it holds ([bitmap]). */
class EraseResult(val response: EraseObjectResponse, val bitmap: Bitmap)
