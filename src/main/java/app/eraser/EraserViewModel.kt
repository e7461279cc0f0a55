package app.eraser

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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

    /** The before and after images of sample [index]. */
    fun init(index: Int) {
        viewModelScope.launch { LoadBeforeAfterBitmaps(this@EraserViewModel, index).run() }
    }

    /** The after image into the gallery, then the saved message. */
    fun saveResult() {
        viewModelScope.launch { ShowSavedMessageAction(this@EraserViewModel).run() }
    }
}
