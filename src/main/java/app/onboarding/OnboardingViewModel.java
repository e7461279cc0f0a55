/*
 * View model for the onboarding walkthrough that reads the chosen service key from
 * SavedStateHandle under "service", using remove_object when the key is absent. It seeds
 * serviceState with the slides AppHelpers returns for that key, plus the key itself. It then
 * launches SaveOnboardingStateLambda in the view model scope to store the onboarding prefs.
 */
package app.onboarding;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.auth2.ApiService;
import app.home.PremiumViewModel;
import app.helpers.AppHelpers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OnboardingViewModel extends PremiumViewModel {
    public final SavedStateHandle savedState;
    public final MutableStateFlow<WalkthroughUiState> serviceState;

    public OnboardingViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService, SavedStateHandle savedStateHandle) {
        super(appRepository, billingManager, context, apiService);
        // savedState is assigned before the launch at the end of the constructor because
        // SaveOnboardingStateLambda reads it back from this object.
        this.savedState = savedStateHandle;
        String str = (String) savedStateHandle.get("service");
        if (str == null) {
            str = "remove_object";
        }
        String str2 = (String) savedStateHandle.get("service");
        if (str2 == null) {
            str2 = "remove_object";
        }
        this.serviceState = StateFlowKt.MutableStateFlow(new WalkthroughUiState(AppHelpers.getOnboardingSlides(str2), str));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOnboardingStateLambda(this, null));
    }
}
