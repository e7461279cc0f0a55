package tools

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import app.home.PremiumViewModel

/** The view model app/di/KoinDefinition.kt id 16 builds on PremiumViewModel's four; nothing in the tree reads more of it. */
class ActivityEditorBinding(
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : PremiumViewModel(appRepository, billingManager, context, apiService)
