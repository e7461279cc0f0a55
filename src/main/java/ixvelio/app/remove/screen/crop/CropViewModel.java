package ixvelio.app.remove.screen.crop;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.flow.WrappingFlow;

import iq.g1_2;
import iq.l1_2;
import iq.o1_2;
import iq.y1_2;

import request.RequestChain;

import app.home.BaseCounterViewModel;

/**
 * View model for the crop screen, and its title is the fixed string "crop".
 */
public final class CropViewModel extends BaseCounterViewModel {
    public final RequestChain requestChain = new RequestChain(2);
    public final y1_2 state = l1_2.c(new CropRatioSource(com.bumptech.glide.e_2.f()));
    public final g1_2 uriFlow;

    public CropViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        CropUriCollector collector = new CropUriCollector(this, null);
        // Until the collector emits, subscribers see Uri.EMPTY rather than null. The flow is tied
        // to viewModelScope, so it ends when the view model is cleared.
        this.uriFlow = l1_2.u(new WrappingFlow(collector), ViewModelKt.getViewModelScope(this), o1_2.b, Uri.EMPTY);
    }

    @Override
    public final String getTitle() {
        return "crop";
    }
}
