package app.removebg

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.billing.PremiumScreenMode
import app.home.PremiumViewModel

/** A view model on PremiumViewModel's four and the premium screen's mode (app/di/ModuleDefinition id 26). */
class RemoveBgViewModel(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
    val premiumScreenMode: PremiumScreenMode,
) : PremiumViewModel(appRepository, billingManager, context, apiService)
