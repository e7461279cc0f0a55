package app.onboarding;

/**
 * Kind 0 comes from the SurveyViewModel constructor and kind 1 from the OnboardingUiState
 * constructor. The cast of arg in invoke depends on this.
 */
public final class OnboardingPageContent2 implements ln.p_2 {
    public final Object arg;
    public final int changedFlags;
    public final i1.o_2 modifier;
    public final int kind;
    public final ln.l_2 onSelect;

    public OnboardingPageContent2(OnboardingUiState onboardingUiState, ln.l_2 onSelect, i1.o_2 modifier, int changedFlags) {
        this.kind = 1;
        this.arg = onboardingUiState;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public OnboardingPageContent2(ln.l_2 onSelect, i1.o_2 modifier, SurveyViewModel surveyViewModel, int changedFlags) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.arg = surveyViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        w0.o_2 composeRenderer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            // Kind 0 calls q0.d with the view model. Any other kind calls q0.b with the UI state.
            case 0:
                com.facebook.internal.q0.d(this.onSelect, this.modifier, (SurveyViewModel) this.arg, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return ym.c0_2.a;
            default:
                com.facebook.internal.q0.b((OnboardingUiState) this.arg, this.onSelect, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return ym.c0_2.a;
        }
    }
}
