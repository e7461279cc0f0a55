/*
 * A view model for the skin screen that builds on the shared counter base. It exposes a URI state
 * flow and two mutable state flows. The URI flow is fed by a PremiumUiState wrapped in a
 * WrappingFlow. The two mutable flows start in their loading and idle singleton values. It also
 * starts a SizeSheetContinuation coroutine as soon as it is constructed.
 */
package app.skin;

import android.content.Context;
import android.net.Uri;

import app.home.BaseCounterViewModel;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.flow.WrappingFlow;

import androidx.lifecycle.g1_2;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AiSkinViewModel extends BaseCounterViewModel {
    public final StateFlow uiState5;
    public final MutableStateFlow loadingState;
    public final MutableStateFlow idleState;

    @Override
    public final String getTitle() {
        return "ai_skin";
    }

    public AiSkinViewModel(AppRepository appRepository, BillingManager billingManager,
                           Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        PremiumUiState premiumUiState = new PremiumUiState(this, null);
        // Eager sharing starts collecting at once in the scope from g1_2.i(this), not on first
        // subscriber. Readers see Uri.EMPTY until the wrapped flow emits.
        this.uiState5 = FlowKt.stateIn(new WrappingFlow(premiumUiState),
                g1_2.i(this), SharingStarted.Companion.getEagerly(), Uri.EMPTY);
        this.loadingState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.idleState = StateFlowKt.MutableStateFlow(IdleState.INSTANCE);
        // The launch comes after all three flows are assigned, so the coroutine, which receives
        // this view model, starts with them already set.
        CoroutineLauncher.launch(g1_2.i(this), null, null, new SizeSheetContinuation(this, null), 3);
    }
}
