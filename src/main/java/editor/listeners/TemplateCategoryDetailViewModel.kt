/*
 * Adds two flows to TemplateCategoriesViewModel: a list of categories and a flag that records
 * whether loading has finished.
 */
package editor.listeners

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import background.home.TemplateCategoriesViewModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import templates.TemplateRepository

/**
 * One template category's screen (TemplateCategoryFragment): the category as loaded (loadTemplateCategory) and
 * whether its load has finished.
 */
class TemplateCategoryDetailViewModel(
    repository: TemplateRepository,
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,
) : TemplateCategoriesViewModel(repository, appRepository, billingManager, context, apiService) {
    /**
     * Starts empty; it is public and mutable, so any holder can replace the list.
     */
    val mutableCategoriesState = MutableStateFlow<List<MelvoVanHomeTemplateCategory>>(emptyList())
    /**
     * Read-only view of the same flow, for collectors.
     */
    val categoriesState: StateFlow<List<MelvoVanHomeTemplateCategory>> = mutableCategoriesState.asStateFlow()

    /**
     * Stays false until setState(true) or onLoadFinished; setState(false) turns it back off.
     */
    val loadedState = MutableStateFlow(false)

    fun setState(loaded: Boolean) {
        loadedState.value = loaded
    }

    /**
     * Shorthand for setState(true).
     */
    fun onLoadFinished() = setState(true)
}
