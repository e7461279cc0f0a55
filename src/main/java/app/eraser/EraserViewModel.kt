package app.eraser

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import velvavel.VelvaVelResultViewState

/**
 * The super-erase walkthrough's result: the sample's photo before and after (LoadBeforeAfterBitmaps,
 * from the bundled images through [host]) and its save to the gallery with the saved message
 * (ShowSavedMessageAction). Built as app/di/KoinDefinitionDispatcher.kt index 8 builds it.
 */
class EraserViewModel(
    val repository: AppRepository,
    tracker: BillingManager,
    val context: Context,
    api: ApiService,
    val host: EraserHost,
) : PremiumViewModel(repository, tracker, context, api) {
    val state = MutableStateFlow(UiState())

    /** The result screen's view of [state]: the before and after images once both are loaded. */
    val viewState = state.map {
        if (it.beforeImage != null && it.afterImage != null) VelvaVelResultViewState.LoadBeforeAfterBitmaps(it.beforeImage, it.afterImage)
        else VelvaVelResultViewState.Idle
    }

    /** The before and after images of sample [index] (0 to 5; the bundled files are numbered from 1). */
    fun init(index: Int) {
        viewModelScope.launch { LoadBeforeAfterBitmaps(this@EraserViewModel, index + 1).run() }
    }

    /** The after image into the gallery, then the saved message. */
    fun saveResult() {
        viewModelScope.launch { ShowSavedMessageAction(this@EraserViewModel).run() }
    }
}
