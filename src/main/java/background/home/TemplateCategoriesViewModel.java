/*
 * Base view model for screens that list template categories, adding a template repository, its own
 * ui state flow and the category list to PremiumViewModel. The constructor builds the categories
 * request url once, and loadTemplates starts TemplateCategoriesLoadContinuation on the view model
 * scope with Dispatchers.getIO() whenever that url is set and not blank.
 */
package background.home;

import android.content.Context;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.billing.CounterManager;

import app.home.PremiumViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import templates.TemplateRepository;

import ixvelio.app.remove.IxveLioApplication;

import app.home2.ResultUnwrapper;

import images.ImageLoader;

import uistate.PremiumUiState;

public abstract class TemplateCategoriesViewModel extends PremiumViewModel {
    public final TemplateRepository repository;
    public final MutableStateFlow uiState3;
    public final StateFlow uiStateFlow3;
    /**
     * Read by loadTemplates at call time, so a change made before the call decides which url is
     * requested.
     */
    public String url;
    /** Every category loaded so far, in the server's order (TemplateCategoriesLoadContinuation appends each page). */
    public final MutableStateFlow<java.util.List<ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory>> templateCategories = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());

    public TemplateCategoriesViewModel(TemplateRepository repository, AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        this.repository = repository;
        uiState3 = StateFlowKt.MutableStateFlow(PremiumUiState.EMPTY);
        uiStateFlow3 = FlowKt.asStateFlow(uiState3);
        IxveLioApplication instance = IxveLioApplication.instance;
        // concat adds no separator, so the path is joined straight onto whatever resolveBaseUrl
        // returns.
        String categoriesUrl = ImageLoader.resolveBaseUrl(ResultUnwrapper.getAppContext()).concat("api/templates/v1/categories");
        CounterManager counterManager = CounterManager.INSTANCE;
        Number templatePagingSize = counterManager.config().getTemplatePagingSize();
        if (templatePagingSize != null) {
            // With a paging size of 20 the url ends in categories?page=0&page_size=20; with no
            // size configured it stays the bare categories path.
            String pagedUrl = categoriesUrl + "?page=0&page_size=" + templatePagingSize.intValue();
            if (pagedUrl != null) {
                categoriesUrl = pagedUrl;
            }
        }
        url = categoriesUrl;
    }

    public final void loadTemplates() {
        String url = this.url;
        // Each qualifying call launches a new load; nothing here checks for one already running.
        if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TemplateCategoriesLoadContinuation(this, null));
        }
    }
}
