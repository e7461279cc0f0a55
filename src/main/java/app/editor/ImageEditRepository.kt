package app.editor

import app.auth2.ApiService
import app.billing.AppRepository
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
}

/**
 * Saves the photo at [uri] for the remove calls: full size (AppRepository.fullSizeImagePath) and scaled
 * to the upload size (resultImagePath). Cut to build early: the Java coroutine SaveBitmapCoroutine does
 * this once it compiles.
 */
suspend fun android.content.Context.saveBitmapCoroutine(uri: android.net.Uri) {
    AppRepository.saveImageFile(uri, Int.MAX_VALUE, File(AppRepository.fullSizeImagePath()), android.graphics.Bitmap.CompressFormat.JPEG, false, this)
    AppRepository.saveResizedImage(this, uri, core.RemoteConfig.maxUploadDimension(), AppRepository.resultImagePath())
}
