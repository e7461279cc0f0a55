/*
 * Composable lambdas for the onboarding activity's screen, in two kinds that nest. Kind 1 wraps a
 * new kind 0 instance with e1.e_2.c and hands it to ChipStyles.chipContent. Kind 0 keeps one
 * FinishOnboarding per activity across recompositions and passes it to OnboardingNavRoot as its
 * Function0 argument, with flags 0. Both kinds skip their work when the Composer is skipping and
 * the low two bits of the flags equal 2.
 */
package app.onboarding;

import app.ui.theme.ChipStyles;
import ixvelio.app.remove.screen.onboarding.FinishOnboarding;
import ixvelio.app.remove.screen.onboarding.OnboardingActivity;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import w0.l_2;

public final class OnboardingScreenContent implements kotlin.jvm.functions.Function2 {
    public final OnboardingActivity activity;
    public final int kind;

    public OnboardingScreenContent(OnboardingActivity onboardingActivity, int kind) {
        this.kind = kind;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composeRenderer = (Composer) obj;
                // With flags 6, 6 & 3 is 2, so a skipping Composer jumps to the group end; with
                // flags 3 the body always runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer.getSkipping()) {
                    composeRenderer.skipToGroupEnd();
                } else {
                    composeRenderer.startReplaceGroup(1438121461);
                    OnboardingActivity onboardingActivity = this.activity;
                    boolean changed = composeRenderer.changed(onboardingActivity);
                    Object remembered = composeRenderer.rememberedValue();
                    // A new FinishOnboarding is built and stored only when changed reports a
                    // different activity or the slot still holds l_2.a; otherwise the stored
                    // instance is reused.
                    if (changed || remembered == l_2.a) {
                        remembered = new FinishOnboarding(onboardingActivity);
                        composeRenderer.updateRememberedValue(remembered);
                    }
                    composeRenderer.endReplaceGroup();
                    OnboardingNavRootKt.OnboardingNavRoot((kotlin.jvm.functions.Function0) remembered, composeRenderer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composeRenderer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer.getSkipping()) {
                    composeRenderer.skipToGroupEnd();
                } else {
                    ChipStyles.chipContent(true, e1.e_2.c(-1994942191, new OnboardingScreenContent(this.activity, 0), composeRenderer), composeRenderer, 54, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
