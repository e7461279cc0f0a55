/*
 * View model for the remove-background screen, built on TemplateCategoriesViewModel so template
 * categories start loading as soon as it is constructed. It keeps the chosen item in selectedItem
 * and, on each new choice, launches BackgroundItemSelectContinuation on Dispatchers.getIO() with
 * this view model and the item.
 */
package background.home;

import android.content.Context;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import kotlinx.coroutines.Dispatchers;

import routing.BackgroundRouter;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import templates.TemplateRepository;

import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

public final class RemoveBackgroundViewModel extends TemplateCategoriesViewModel {
    public final BackgroundRouter router;
    public final MutableStateFlow selectedItemState;
    public final StateFlow selectedItemFlow;
    /**
     * Plain field, separate from selectedItemState; selectItem writes it before launching work, so
     * coroutines such as BackgroundBitmapCheck that read it see the new item.
     */
    public MelvoVanRemoveBackgroundItem selectedItem;

    public RemoveBackgroundViewModel(TemplateRepository repository, BackgroundRouter router, AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(repository, appRepository, billingManager, context, apiService);
        this.router = router;
        selectedItemState = StateFlowKt.MutableStateFlow(null);
        selectedItemFlow = FlowKt.asStateFlow(selectedItemState);
        android.support.v4.media.session.c_2.h();
        // Runs after the superclass constructor has built url, so the first category request uses
        // that url.
        loadTemplates();
    }

    @Override
    public final void onCleared() {
        android.support.v4.media.session.c_2.h();
    }

    public final void selectItem(MelvoVanRemoveBackgroundItem item) {
        MelvoVanRemoveBackgroundItem current = this.selectedItem;
        // Re-selecting the current item does nothing
        if (current != null && item.equals(current)) {
            return;
        }
        this.selectedItem = item;
        fq.i0_2.x(androidx.lifecycle.g1_2.i(this), Dispatchers.getIO(), null, new BackgroundItemSelectContinuation(this, item, null), 2);
    }
}
