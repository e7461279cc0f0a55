package app.walkthrough;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.melvovan.compose.SharedHelpers;
import app.onboarding.OnboardingViewModel;
import app.onboarding.WalkthroughData;
import kotlin.jvm.functions.Function0;

/**
 * The walkthrough composables under the name their hand-lowered callers use (WalkthroughScreenContent, the nav
 * destination, and OnboardingPageContent, the pager's pages): the tree holds them in the merged class
 * app.melvovan.compose.SharedHelpers (OnboardingScreen, WalkthroughPage, WalkthroughLastPage).
 */
public final class WalkthroughScreens {
    private WalkthroughScreens() {
    }

    public static void WalkthroughScreen(Function0 onBack, Function0 onComplete, Modifier modifier, OnboardingViewModel viewModel, Composer composer, int changed) {
        SharedHelpers.OnboardingScreen(onBack, onComplete, modifier, viewModel, composer, changed);
    }

    public static void PageContent(WalkthroughData item, boolean isCurrent, boolean showHint, Function0 onNextClick, Modifier modifier, Composer composer, int changed) {
        SharedHelpers.WalkthroughPage(item, isCurrent, showHint, onNextClick, modifier, composer, changed);
    }

    public static void ExtraPageContent(int changed, Modifier modifier, Function0 onNextClick, Composer composer) {
        SharedHelpers.WalkthroughLastPage(changed, modifier, onNextClick, composer);
    }
}
