package ixvelio.app.remove.screen.aiart

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import billing.AiArtRepository
import ixvelio.app.remove.data.AnimeEffect
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The AI art screen's view model: the photo the picker prepared (AppRepository.scaledImagePath), the styles
 * the server lists, and a selected style applied to the photo by the server (its result shown and saved by the
 * screen). [onAction] goes on with a selection held while the screen showed something first.
 */
class AiArtViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
    val repository: AiArtRepository,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val uiState = MutableStateFlow(
        AiArtUiState(originalPath = AppRepository.scaledImagePath())
    )

    /** The state as the merged state observers read it. */
    val state: MutableStateFlow<AiArtUiState> get() = uiState

    private var pendingEffect: AnimeEffect? = null
    private var lastEffect: AnimeEffect? = null

    init {
        // Loaded once the screen collects the state (its error collector is then waiting: postError drops an
        // error no one waits for).
        viewModelScope.launch {
            uiState.subscriptionCount.first { it > 0 }
            loadStyles()
        }
        // Whether the user has a plan, as billing tells it.
        viewModelScope.launch { billingManager.isProUser.collect { pro -> uiState.update { it.copy(isPremiumUser = pro) } } }
    }

    private suspend fun loadStyles() {
        when (val result = repository.styles()) {
            is CustomResult.Success -> uiState.update { it.copy(styles = result.data) }
            is CustomResult.Error -> postError(AiArtLoadError())
        }
    }

    /** A style tapped: null clears the result (the photo as it is); a style is applied by the server. */
    fun select(effect: AnimeEffect?) {
        if (effect == null) {
            uiState.update { it.copy(selectedStyle = null, result = null) }
            return
        }
        if (uiState.value.isProcessing) return
        pendingEffect = effect
        onAction()
    }

    /** The last style tapped, applied again. */
    fun retry() {
        select(lastEffect ?: return)
    }

    /** Goes on with the held selection, if any. */
    fun onAction() {
        val effect = pendingEffect ?: return
        pendingEffect = null
        lastEffect = effect
        uiState.update { it.copy(selectedStyle = effect.styleId, isProcessing = true) }
        viewModelScope.launch {
            when (val result = repository.generate(uiState.value.originalPath, effect.styleId)) {
                is CustomResult.Success -> uiState.update {
                    it.copy(isProcessing = false, result = AnimeMediaResult(effect, result.data.absolutePath, result.data.name))
                }
                is CustomResult.Error -> {
                    uiState.update { it.copy(isProcessing = false, selectedStyle = it.result?.animeEffect?.styleId) }
                    handleError(result)
                }
            }
        }
    }
}
