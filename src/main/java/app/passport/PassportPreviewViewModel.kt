package app.passport

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The passport photo preview's view model (NorviTraEditorPreviewActivity's, made by DispatchLambda kind 18;
 * Koin builds it as KoinDefinitionDispatcher's last index, on PremiumViewModel's four). It keeps the
 * slider's last value, which the slider (SliderChangeListener's passport action) stores and logs as the
 * result's opacity; the screen redraws the preview on each change.
 */
class PassportPreviewViewModel(
    repository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : PremiumViewModel(repository, billingManager, context, apiService) {
    private val _opacity = MutableStateFlow(100)

    val opacity = _opacity.asStateFlow()

    fun updateOpacity(opacity: Int) {
        _opacity.value = opacity
    }
}
