package ixvelio.app.remove.screen.aihair

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import common.AppStorage
import ixvelio.app.remove.data.AIHairStyle
import ixvelio.app.remove.network.model.CustomResult
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The AI hair screen's view model: the photo the picker prepared (AppRepository.scaledImagePath), the
 * hairstyles the server lists, and a hairstyle applied to the photo by the server.
 */
class AiHairViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    private val apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    private val photoPath = AppRepository.scaledImagePath()

    val uiState = MutableStateFlow(AiHairUiState(inputImage = AiHairImage(photoPath, null)))

    /** The state as the merged state observers read it. */
    val state: MutableStateFlow<AiHairUiState> get() = uiState

    init {
        // Loaded once the screen collects the state (its error collector is then waiting).
        viewModelScope.launch {
            uiState.subscriptionCount.first { it > 0 }
            when (val result = apiService.getHairStyles()) {
                is CustomResult.Success -> uiState.update { it.copy(styles = result.data) }
                is CustomResult.Error -> postError(FinishErrorState())
            }
        }
        viewModelScope.launch { billingManager.isProUser.collect { pro -> uiState.update { it.copy(isPro = pro) } } }
    }

    /** The hairstyle last tapped, which a retry asks for again (a failed one is no longer selected). */
    var lastStyle: AIHairStyle? = null

    /** The photo with [style] applied by the server; a failed request shows the error and keeps the image. */
    fun selectStyle(style: AIHairStyle) {
        if (uiState.value.isProcessing) return
        lastStyle = style
        uiState.update { it.copy(selectedStyle = style, isProcessing = true) }
        viewModelScope.launch {
            val result = billing.styledPhoto(photoPath, style.styleId, "hair") { image, id -> apiService.applyHairStyle(image, id) }
            when (result) {
                is CustomResult.Success -> uiState.update {
                    it.copy(isProcessing = false, inputImage = AiHairImage(result.data.absolutePath, style))
                }
                is CustomResult.Error -> {
                    uiState.update { it.copy(isProcessing = false, selectedStyle = it.inputImage?.effectTemplate) }
                    handleError(result)
                }
            }
        }
    }
}
