package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import app.ui.state2.ErrorAction
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.SaveImageResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import utils.getPrefInt
import utils.putPrefInt

/** The error dialog's action on the sky screen: the sky asked for again. */
object RetrySky : ErrorAction

/**
 * The sky wizard's view model, on PremiumViewModel's four (app/di/ModuleDefinition's last case): the server's skies,
 * the first one put into the photo the picker prepared at once; a sky picked in the list (SkyBackgroundSelectionController)
 * asks the server again; the result (blended by the sky and filter strengths) is saved to the gallery.
 */
class SkyWizardViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    private val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {
    val uiState = MutableStateFlow(SkyWizardUiState(inputPath = AppRepository.scaledImagePath()))
    private val cacheDir: File = context.cacheDir

    /** The applied sky results (sky, result, strengths as the state held them); [step] is the one shown. */
    private val history = mutableListOf<SkyWizardUiState>()
    private var step = -1
    val canUndo get() = step > 0
    val canRedo get() = step < history.lastIndex

    init {
        loadSkies()
    }

    /** The server's skies; the first one is put into the photo. No answer is the error dialog. */
    fun loadSkies() {
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val skies = try {
                apiService.getSkies().takeIf { it.isSuccessful }?.body()?.skies?.mapNotNull { it.skyId }
            } catch (e: IOException) {
                null
            }
            uiState.update { it.copy(loading = false, skyIds = skies.orEmpty()) }
            if (skies == null) return@launch sendError(1600, RetrySky)
            skies.firstOrNull()?.let { selectSky(it) }
        }
    }

    /** The photo sent to the server with sky [skyId]; its answer is the shown result. */
    fun selectSky(skyId: String) {
        val input = uiState.value.inputPath ?: return
        if (uiState.value.loading) return
        uiState.update { it.copy(selectedSkyId = skyId, loading = true) }
        viewModelScope.launch {
            val part = MultipartBody.Part.createFormData("image", "image.jpg", File(input).asRequestBody("image/*".toMediaType()))
            val response = try {
                apiService.replaceSky(part, skyId.toRequestBody("text/plain".toMediaType()))
            } catch (e: IOException) {
                null
            }
            val body = response?.body()?.takeIf { response.isSuccessful }
            val output = body?.let { b -> withContext(Dispatchers.IO) { File(cacheDir, "sky_${System.currentTimeMillis()}.png").apply { writeBytes(b.bytes()) }.absolutePath } }
            if (output != null) {
                history.subList(step + 1, history.size).clear()
                history += uiState.value.copy(outputPath = output)
                step = history.lastIndex
            }
            uiState.update { it.copy(loading = false, outputPath = output ?: it.outputPath) }
            if (output == null) sendError(response?.code() ?: 1600, RetrySky)
        }
    }

    /** Undo / redo: the previous / next applied sky result shown again. */
    fun undo() = moveTo(step - 1)

    fun redo() = moveTo(step + 1)

    private fun moveTo(index: Int) {
        val applied = history.getOrNull(index) ?: return
        if (uiState.value.loading) return
        step = index
        uiState.update { it.copy(selectedSkyId = applied.selectedSkyId, outputPath = applied.outputPath, skyStrength = applied.skyStrength, filterStrength = applied.filterStrength) }
    }

    /** Ask again (the error dialog's action): the skies when there are none yet, else the picked sky. */
    fun retry() {
        val skyId = uiState.value.selectedSkyId
        if (uiState.value.skyIds.isEmpty() || skyId == null) loadSkies() else selectSky(skyId)
    }

    /** [result] (the photo as shown) written to the gallery; the saved-image count the picker reads goes up by one. */
    fun saveImage(result: Bitmap) {
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) { bitmapHandler.saveToGallery(result, "IxveLio") } ?: return@launch
            val application = IxveLioApplication.instance
            putPrefInt(application, "SAVED_SKY_WIZARD_IMAGE_COUNT", getPrefInt(application, "SAVED_SKY_WIZARD_IMAGE_COUNT") + 1)
            uiState.update { it.copy(saveImageResult = SaveImageResult(uri)) }
        }
    }

    /** The saved popup shown: the save result is not shown again. */
    fun onSaveResultShown() = uiState.update { it.copy(saveImageResult = null) }
}
