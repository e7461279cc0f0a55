package app.restore

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import app.ui.state2.ErrorAction
import app.ui.state2.ProgressLoadingState
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import utils.getPrefInt
import utils.putPrefInt

/** The error dialog's action on the restoration screen: send the photo again. */
object RetryRestoration : ErrorAction

/**
 * The restoration screen's view model (app/di/KoinDefinitionDispatcher index 0; its result fragments share the
 * activity's): the photo the picker prepared (AppRepository.scaledImagePath) goes to the app's server, whose
 * restored copy becomes the result the screen compares with the photo and saves to the gallery. Written from its
 * callers: uiState (RestorationUiCollector, the result fragments), refresh, load (the video result), bitmapHandler and
 * apiService.
 */
class RestorationViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    private val cacheDir: File = context.cacheDir

    private val state = MutableStateFlow(RestorationUiModel(editBitmapFilePath = AppRepository.scaledImagePath()))
    val uiState: StateFlow<RestorationUiModel> = state.asStateFlow()

    init {
        restore()
    }

    /**
     * Sends the photo to the server's restoration; while it runs the loading message shows. No answer (no
     * network) is error 1600, a failed one its HTTP code: the error dialog, whose action sends it again.
     */
    fun restore() {
        val path = state.value.editBitmapFilePath ?: return
        state.update { it.copy(progressLoading = ProgressLoadingState(R.string.ai_suggestion_restoring_photo_applying), hasError = false) }
        viewModelScope.launch {
            val part = MultipartBody.Part.createFormData("image", "image", File(path).asRequestBody("image/*".toMediaType()))
            val response = try {
                apiService.applyEditorService("restoration", part)
            } catch (e: IOException) {
                null
            }
            val body = response?.body()
            if (response == null || !response.isSuccessful || body == null) {
                state.update { it.copy(progressLoading = null, hasError = true) }
                sendError(response?.code() ?: 1600, RetryRestoration)
                return@launch
            }
            val output = withContext(Dispatchers.IO) {
                File(cacheDir, "restoration_${System.currentTimeMillis()}.png").apply { writeBytes(body.bytes()) }
            }
            state.update { it.copy(progressLoading = null, outputFilePath = output.absolutePath) }
        }
    }

    /** The result written to the gallery; the saved-image count the picker reads goes up by one. */
    fun saveImage() {
        val path = state.value.outputFilePath ?: return
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) { bitmapHandler.saveToGallery(bitmapHandler.decodeBitmap(path), "IxveLio") } ?: return@launch
            val application = IxveLioApplication.instance
            putPrefInt(application, "SAVED_RESTORATION_IMAGE_COUNT", getPrefInt(application, "SAVED_RESTORATION_IMAGE_COUNT") + 1)
            state.update { it.copy(saveImageResult = SaveImageResult(uri), showImageSavedMessage = true) }
        }
    }

    /** The saved popup shown: the save result is not shown again. */
    fun onImageSavedMessageShown() {
        state.update { it.copy(showImageSavedMessage = false) }
    }

    /**
     * The video result (AnimeVideoResultFragment): once there is a restored copy and no video yet, the photo and its
     * copy go to the server's anime video (ExecuteRequestCoroutine); its answer's address becomes the video the
     * fragment plays. A failed request is the error dialog with its code.
     */
    fun load() {
        val current = state.value
        val input = current.editBitmapFilePath ?: return
        val output = current.outputFilePath ?: return
        if (!current.videoUrl.isNullOrEmpty()) return
        viewModelScope.launch {
            when (val result = ExecuteRequestCoroutine(this@RestorationViewModel, input, output).invoke()) {
                is ixvelio.app.remove.network.model.CustomResult.Success<*> ->
                    state.update { it.copy(videoUrl = (result.data as ixvelio.app.remove.network.model.AnimeVideoResponse).videoUrl) }
                is ixvelio.app.remove.network.model.CustomResult.Error -> handleError(result)
                else -> Unit
            }
        }
    }

    /** Back on the result (its fragment resumed): the watermark follows the user's plan again. */
    fun refresh() {
        updateWatermarkFlag()
    }
}
