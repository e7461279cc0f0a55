package app.onboarding;

import iq.y1_2;

public final class ResetServiceLambda extends en.j implements ln.p_2 {
    public final ln.l_2 onService;
    public final boolean shouldReset;
    public final w0.w0_2 state;
    public final SurveyViewModel viewModel;

    public ResetServiceLambda(boolean shouldReset, SurveyViewModel surveyViewModel, ln.l_2 onService, w0.w0_2 state, cn.e_2 continuation) {
        super(2, continuation);
        this.shouldReset = shouldReset;
        this.viewModel = surveyViewModel;
        this.onService = onService;
        this.state = state;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        return new ResetServiceLambda(this.shouldReset, this.viewModel, this.onService, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetServiceLambda resetServiceLambda = (ResetServiceLambda) create((fq.f0_2) obj, (cn.e_2) obj2);
        ym.c0_2 unit = ym.c0_2.a;
        resetServiceLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        // Nothing changes and onService is not called unless shouldReset is true.
        if (this.shouldReset) {
            SurveyViewModel surveyViewModel = this.viewModel;
            y1_2 mutableStateFlow = surveyViewModel.onboardingState;
            // Compare-and-set retry loop on the survey state.
            while (true) {
                Object value = mutableStateFlow.getValue();
                y1_2 mutableStateFlow2 = mutableStateFlow;
                // copy$default with mask 1 keeps the first field of the current value and sets the
                // second to false. If j fails because the value changed in between, the loop
                // rereads and tries again.
                if (mutableStateFlow2.j(value, OnboardingUiState.copy$default((OnboardingUiState) value, null, false, 1))) {
                    break;
                }
                mutableStateFlow = mutableStateFlow2;
            }
            // The service is read from the separate state object, not the flow just updated. A
            // null service falls back to "remove_object" before onService is called.
            String str = ((OnboardingUiState) this.state.getValue()).selectedService;
            if (str == null) {
                str = "remove_object";
            }
            this.onService.invoke(str);
        }
        return ym.c0_2.a;
    }
}
