package app.restyle

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import app.ui.state2.ErrorAction
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.CustomResult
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
import okhttp3.RequestBody.Companion.toRequestBody
import utils.getPrefInt
import utils.putPrefInt

/** The error dialog's action on restyle: the style asked for again. */
object RetryRestyle : ErrorAction

/**
 * What the restyle screen shows: the server's styles ([effects]), the one picked, the photo the picker prepared,
 * the restyled copy (null until there is one), whether the server is working, and a saved result not yet shown.
 */
data class RestyleUiState(
    val effects: List<Effect> = emptyList(),
    val selectedStyleId: String? = null,
    val inputPath: String? = null,
    val outputPath: String? = null,
    val loading: Boolean = false,
    val saveImageResult: SaveImageResult? = null,
)

/**
 * The restyle screen's view model (MultiSwitchLambda kind 2 resolves it for RestyleActivity), on PremiumViewModel's
 * four: the server's styles, the first one applied to the photo at once; a style picked in the effects list
 * (EffectClickHandler kind 6) restyles the photo in it; the restyled copy is saved to the gallery.
 */
class RestyleViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    private val cacheDir: File = context.cacheDir
    private val state = MutableStateFlow(RestyleUiState(inputPath = AppRepository.scaledImagePath()))
    val uiState: StateFlow<RestyleUiState> = state.asStateFlow()

    init {
        loadStyles()
    }

    /** The server's styles; the first one is applied. No answer is the error dialog. */
    fun loadStyles() {
        state.update { it.copy(loading = true) }
        viewModelScope.launch {
            val styles = try {
                apiService.getRestyleStyles().takeIf { it.isSuccessful }?.body()?.styles
            } catch (e: IOException) {
                null
            }
            if (styles == null) {
                state.update { it.copy(loading = false) }
                sendError(1600, RetryRestyle)
                return@launch
            }
            val effects = styles.mapNotNull { s -> s.styleId?.let { Effect(it, s.thumbnailUrl, s.name ?: it) } }
            state.update { it.copy(effects = effects, loading = false) }
            effects.firstOrNull()?.let { selectStyle(it.styleId) }
        }
    }

    /** The photo sent to the server's restyle in style [styleId]; its answer is the shown result. */
    fun selectStyle(styleId: String) {
        val input = state.value.inputPath ?: return
        if (state.value.loading) return
        state.update { it.copy(selectedStyleId = styleId, loading = true) }
        viewModelScope.launch {
            val part = MultipartBody.Part.createFormData("image", "image.jpg", File(input).asRequestBody("image/*".toMediaType()))
            val result = try {
                apiService.restyleImage(part, styleId.toRequestBody("text/plain".toMediaType()))
            } catch (e: IOException) {
                CustomResult.Error(1600, e)
            }
            val output = (result as? CustomResult.Success)?.data?.outputImage?.let { withContext(Dispatchers.IO) { it.parse() } }?.path
            state.update { it.copy(loading = false, outputPath = output ?: it.outputPath) }
            if (output == null) sendError((result as? CustomResult.Error)?.errorCode ?: 1400, RetryRestyle)
        }
    }

    /** Restyle again (the error dialog's action): the styles when there are none yet, else the picked style. */
    fun retry() {
        val styleId = state.value.selectedStyleId
        if (state.value.effects.isEmpty() || styleId == null) loadStyles() else selectStyle(styleId)
    }

    /** The restyled copy written to the gallery; the saved-image count the picker reads goes up by one. */
    fun saveImage() {
        val path = state.value.outputPath ?: return
        viewModelScope.launch {
            val uri = withContext(Dispatchers.IO) { bitmapHandler.saveToGallery(bitmapHandler.decodeBitmap(path), "IxveLio") } ?: return@launch
            val application = IxveLioApplication.instance
            putPrefInt(application, "SAVED_RESTYLE_IMAGE_COUNT", getPrefInt(application, "SAVED_RESTYLE_IMAGE_COUNT") + 1)
            state.update { it.copy(saveImageResult = SaveImageResult(uri)) }
        }
    }

    /** The saved popup shown: the save result is not shown again. */
    fun onSaveResultShown() = state.update { it.copy(saveImageResult = null) }
}
