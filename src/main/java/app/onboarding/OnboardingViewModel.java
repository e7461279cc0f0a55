package app.onboarding;

import android.content.Context;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.g1_2;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.auth2.ApiService;
import app.helpers.AppHelpers;
import app.home.PremiumViewModel;
import iq.l1_2;
import iq.y1_2;

public final class OnboardingViewModel extends PremiumViewModel {
    public final d1_2 savedState;
    public final y1_2 serviceState;

    public OnboardingViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService, d1_2 savedStateHandle) {
        super(appRepository, billingManager, context, apiService);
        this.savedState = savedStateHandle;
        // "service" is read twice with the same default. The slides and the selected service
        // therefore always describe the same service.
        String str = (String) savedStateHandle.b("service");
        if (str == null) {
            str = "remove_object";
        }
        String str2 = (String) savedStateHandle.b("service");
        if (str2 == null) {
            str2 = "remove_object";
        }
        this.serviceState = l1_2.c(new WalkthroughUiState(AppHelpers.getOnboardingSlides(str2), str));
        // Construction launches the save job, so the onboarding preferences are written each time
        // this view model is created.
        fq.i0_2.x(g1_2.i(this), null, null, new SaveOnboardingStateLambda(this, null), 3);
    }
}
