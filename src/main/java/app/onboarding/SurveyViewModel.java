/*
 * View model for the onboarding survey whose state flow starts as an OnboardingUiState with no
 * selected service and false, and ResetServiceLambda later updates that state. Building an
 * instance passes ONBOARD_SURVEY_LAUNCH and an empty Bundle to the analytics holder, so each new
 * instance reports one launch.
 */
package app.onboarding;

import android.content.Context;
import android.os.Bundle;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.auth2.ApiService;
import app.firebase.analytics.FirebaseAnalyticsHolder;
import app.home.PremiumViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SurveyViewModel extends PremiumViewModel {
    public final MutableStateFlow<OnboardingUiState> onboardingState;

    public SurveyViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        this.onboardingState = StateFlowKt.MutableStateFlow(new OnboardingUiState(null, false));
        FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_SURVEY_LAUNCH", new Bundle());
    }
}
