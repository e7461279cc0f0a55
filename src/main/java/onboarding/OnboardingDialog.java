/*
 * Gives Java callers a static entry into the Kotlin onboarding dialog, passing the home state, the
 * dismiss and result callbacks and the caller's composer straight through.
 */
package onboarding;

import androidx.compose.runtime.Composer;
import app.home3.HomeUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home's onboarding dialog, for the hand-lowered home screen: see OnboardingDialogUiKt. */
public final class OnboardingDialog {
    private OnboardingDialog() {
    }

    public static void Show(HomeUiState state, Function0<?> onDismiss, Function1<Object, ?> onResult, Composer composer, int changed) {
        OnboardingDialogUiKt.HomeOnboardingDialog(state, onDismiss, onResult, composer, 0);
    }
}
