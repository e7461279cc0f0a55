/*
 * Holds the home screen's state as mutable flows, some with read-only views: the template list,
 * the selected country, the search query, the chosen template and category, and a loading flag.
 * Templates are filled in by loadTemplates through ConfigLoadCoroutine.
 */
package norvitra.home

import android.content.Context
import app.auth2.ApiService
import app.billing.AppRepository
import app.billing.BillingManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import locale.LocaleHelper
import app.home.PremiumViewModel
import ixvelio.app.remove.norvitra.data.PassportTemplate
import passport.TemplateRepository
import java.util.Locale

class NorviTraHomeViewModel(
    val repository: TemplateRepository,
    appRepository: AppRepository,
    billingManager: BillingManager,
    context: Context,
    apiService: ApiService,

    ) : PremiumViewModel(appRepository, billingManager, context, apiService) {

    val countriesState = MutableStateFlow<List<PassportTemplate>>(emptyList())
    val countries = countriesState.asStateFlow()

    /**
     * Starts at the device locale's country name in US English, for example "Germany" for a de_DE
     * locale, or empty when getLocale returns null.
     */
    val selectedCountryState = MutableStateFlow(
        LocaleHelper.getLocale(context)?.getDisplayCountry(Locale.US) ?: "",
    )
    val selectedCountry = selectedCountryState.asStateFlow()

    val searchQueryState = MutableStateFlow("")
    val searchQuery = searchQueryState.asStateFlow()

    val lazyContext = lazy { context }

    fun selectCountry(country: String) {
        selectedCountryState.update { country }
        // Choosing a country also clears any search query.
        searchQueryState.update { "" }
    }

    /** The template the screen goes on with (none until one is chosen). */
    val selectedTemplate = MutableStateFlow<PassportTemplate?>(null)

    /** The template category picked in the category row (ValueDispatcher kind 3; "" = all). */
    val selectedCategory = MutableStateFlow("")

    val loading = MutableStateFlow(false)

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /**
     * Suspends until the load finishes; ConfigLoadCoroutine writes countriesState and resets the
     * loading state itself.
     */
    suspend fun loadTemplates() = ConfigLoadCoroutine(this).load()
}
