/*
 * Composable restart wrapper that calls OnboardingNavRootKt.OnboardingNavRoot again with the
 * stored content callback and the Composer it is invoked with.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingNavContent implements kotlin.jvm.functions.Function2 {
    public final int changedFlags;
    public final Function0 content;

    public OnboardingNavContent(Function0 content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is read only to check its type, and changedFlags goes on with the
        // low bit forced on, so 0 becomes 1.
        Composer composeRenderer = (Composer) obj;
        ((Integer) obj2).intValue();
        OnboardingNavRootKt.OnboardingNavRoot(this.content, composeRenderer, uq.k_2.D(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
