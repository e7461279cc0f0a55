package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/**
 * The survey composable (SurveyScreen.kt) for the hand-lowered callers, which pass the composer
 * themselves (com.facebook.internal.q0.d in the decompiled code).
 */
public final class SurveyScreens {
    private SurveyScreens() {
    }

    public static void SurveyScreen(Function1 onNext, Modifier modifier, SurveyViewModel viewModel, Composer composer, int changed) {
        SurveyScreenKt.SurveyScreen(onNext, modifier, viewModel, composer, changed);
    }
}
