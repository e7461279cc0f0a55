package app.walkthrough;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.onboarding.OnboardingViewModel;
import kotlin.jvm.functions.Function0;

/**
 * The walkthrough composable (WalkthroughScreen.kt) for the hand-lowered callers, which pass the
 * composer themselves.
 */
public final class WalkthroughScreens {
    private WalkthroughScreens() {
    }

    public static void WalkthroughScreen(Function0 onBack, Function0 onComplete, Modifier modifier, OnboardingViewModel viewModel, Composer composer, int changed) {
        WalkthroughScreenKt.WalkthroughScreen(onBack, onComplete, modifier, viewModel, composer, changed);
    }
}
