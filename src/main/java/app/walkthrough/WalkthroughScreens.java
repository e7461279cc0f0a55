package app.walkthrough;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.onboarding.OnboardingViewModel;
import app.onboarding.WalkthroughData;
import kotlin.jvm.functions.Function0;

/**
 * The walkthrough composables (WalkthroughScreen.kt) for the hand-lowered callers, which pass the
 * composer themselves: WalkthroughScreenContent (the nav destination) and OnboardingPageContent (the
 * pager's pages). They stand for SharedHelpers' OnboardingScreen, WalkthroughPage and
 * WalkthroughLastPage, which stay out of the build with SharedHelpers.
 */
public final class WalkthroughScreens {
    private WalkthroughScreens() {
    }

    public static void WalkthroughScreen(Function0 onBack, Function0 onComplete, Modifier modifier, OnboardingViewModel viewModel, Composer composer, int changed) {
        WalkthroughScreenKt.WalkthroughScreen(onBack, onComplete, modifier, viewModel, composer, changed);
    }

    public static void PageContent(WalkthroughData item, boolean isCurrent, boolean showHint, Function0 onNextClick, Modifier modifier, Composer composer, int changed) {
        WalkthroughScreenKt.WalkthroughPage(item, isCurrent, showHint, onNextClick, modifier, composer, changed);
    }

    public static void ExtraPageContent(int changed, Modifier modifier, Function0 onNextClick, Composer composer) {
        WalkthroughScreenKt.WalkthroughLastPage(onNextClick, modifier, composer, changed);
    }
}
