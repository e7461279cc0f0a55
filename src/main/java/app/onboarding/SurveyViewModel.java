package app.onboarding;

import android.content.Context;
import android.os.Bundle;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.auth2.ApiService;
import app.firebase.analytics.FirebaseAnalyticsHolder;
import app.home.PremiumViewModel;

import iq.l1_2;
import iq.y1_2;

public final class SurveyViewModel extends PremiumViewModel {
    public final y1_2 onboardingState;

    public SurveyViewModel(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
        this.onboardingState = l1_2.c(new OnboardingUiState(null, false));
        // The Bundle is empty, so the survey launch event carries no parameters. It is logged once
        // for each view model constructed, after the base constructor runs.
        Bundle bundle = new Bundle();
        FirebaseAnalyticsHolder.getAnalytics().a.zzy("ONBOARD_SURVEY_LAUNCH", bundle);
    }
}
