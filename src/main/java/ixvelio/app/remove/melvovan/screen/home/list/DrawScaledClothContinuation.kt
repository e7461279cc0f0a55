package ixvelio.app.remove.melvovan.screen.home.list

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import background.home.TemplateCategoriesViewModel
import templates.TemplateRepository

/**
 * The templates screen's view model (app/di/KoinDefinitionDispatcher.kt index 10): the categories loaded so far,
 * page after page.
 */
class DrawScaledClothContinuation(
    repository: TemplateRepository,
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : TemplateCategoriesViewModel(repository, appRepository, billingManager, context, apiService) {

    /** Loads the first page unless categories are already there (handed in as arguments). */
    fun load() {
        if (templateCategories.value.isEmpty()) loadTemplates()
    }

    /** Loads the next page, if there is one. */
    fun loadMore() = loadTemplates()
}
