/*
 * View model for the crop screen. It keeps a mutable UI state seeded with the ratio preset crop
 * options and a crop engine, and it exposes uriFlow. The title is the fixed string "crop".
 */
package ixvelio.app.remove.screen.crop;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.flow.WrappingFlow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import request.RequestChain;

import app.home.BaseCounterViewModel;

public final class CropViewModel extends BaseCounterViewModel {
    public final RequestChain requestChain = new RequestChain(2);
    // Cut to build early: com.bumptech.glide.e_2.f() in place of RatioPresetKt.cropOptions() once e_2 compiles.
    public final MutableStateFlow<CropUiState> state = StateFlowKt.MutableStateFlow(new CropUiState(RatioPresetKt.cropOptions()));
    // The crop tools' image work (CallbackDispatcher kind 25).
    public final CropEngine cropEngine = new CropEngine();
    public final StateFlow uriFlow;

    /**
     * The base class receives all four dependencies; this class only adds the crop state, the
     * engine and the Uri flow.
     */
    public CropViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        CropUriCollector collector = new CropUriCollector(this, null);
        // With eager sharing, collection starts in the view model scope as soon as the object is
        // built and runs until that scope is cancelled; readers see Uri.EMPTY until the first
        // emission.
        this.uriFlow = FlowKt.stateIn(new WrappingFlow(collector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), Uri.EMPTY);
    }

    @Override
    public final String getTitle() {
        return "crop";
    }
}
