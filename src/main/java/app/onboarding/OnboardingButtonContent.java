/*
 * Composable restart wrapper that stores every argument of SurveyScreens.ServiceButton and, when
 * invoked with a Composer and an Integer, calls it again with the same values.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OnboardingButtonContent implements Function2 {
    public final int changedFlags;
    public final int extraChangedFlags;
    public final Function0 onClick;
    public final boolean showBack;
    public final boolean showNext;
    public final String service;
    public final Modifier modifier;

    public OnboardingButtonContent(String service, boolean showNext, boolean showBack, Function0 onClick, Modifier modifier, int changedFlags, int extraChangedFlags) {
        this.service = service;
        this.showNext = showNext;
        this.showBack = showBack;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraChangedFlags = extraChangedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is cast only to check its type, so a non-Integer throws
        // ClassCastException, and its value is not used. The stored changedFlags are sent instead,
        // with the low bit set, so 4 goes in as 5, while extraChangedFlags passes through
        // unchanged.
        Composer composeRenderer = (Composer) obj;
        ((Integer) obj2).getClass();
        SurveyScreens.ServiceButton(this.service, this.showNext, this.showBack, this.onClick, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1), this.extraChangedFlags);
        return Unit.INSTANCE;
    }
}
