package ixvelio.app.remove.screen.skywizard

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The sky wizard's view model, on PremiumViewModel's four (app/di/ModuleDefinition's last case). */
class SkyWizardViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService) {
    val uiState = MutableStateFlow(SkyWizardUiState())
}
