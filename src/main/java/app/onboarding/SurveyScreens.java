package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The survey composables (SurveyScreen.kt) for the hand-lowered callers, which pass the composer
 * themselves (com.facebook.internal.q0.d and q0.c in the decompiled code).
 */
public final class SurveyScreens {
    private SurveyScreens() {
    }

    public static void SurveyScreen(Function1 onNext, Modifier modifier, SurveyViewModel viewModel, Composer composer, int changed) {
        SurveyScreenKt.SurveyScreen(onNext, modifier, viewModel, composer, changed);
    }

    public static void ServiceButton(String label, boolean showPopularTag, boolean isSelected, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        SurveyScreenKt.ServiceButton(label, showPopularTag, isSelected, onClick, modifier, composer, changed, defaults);
    }
}
