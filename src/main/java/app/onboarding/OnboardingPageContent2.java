/*
 * Composable restart wrapper for two survey screens, picked by kind, which each constructor fixes.
 * The OnboardingUiState constructor sets kind 1, and invoke then calls
 * SurveyScreenKt.SurveyContent. The SurveyViewModel constructor sets kind 0, and invoke then calls
 * SurveyScreens.SurveyScreen. Both kinds pass the stored onSelect, the modifier and the Composer,
 * with the low bit of changedFlags set.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnboardingPageContent2 implements kotlin.jvm.functions.Function2 {
    /**
     * Holds either an OnboardingUiState or a SurveyViewModel, and invoke casts it back according
     * to kind, so arg and kind must always be set together, as each constructor does.
     */
    public final Object arg;
    public final int changedFlags;
    public final Modifier modifier;
    public final int kind;
    public final Function1 onSelect;

    public OnboardingPageContent2(OnboardingUiState onboardingUiState, Function1 onSelect, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.arg = onboardingUiState;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public OnboardingPageContent2(Function1 onSelect, Modifier modifier, SurveyViewModel surveyViewModel, int changedFlags) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.arg = surveyViewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composeRenderer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                SurveyScreens.SurveyScreen(this.onSelect, this.modifier, (SurveyViewModel) this.arg, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                SurveyScreenKt.SurveyContent((OnboardingUiState) this.arg, this.onSelect, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
