/*
 * Composable restart wrapper that holds every argument of SharedHelpers.ActionButton. When invoked
 * with a Composer and an Integer, it calls ActionButton again with the same tag, click action,
 * modifier and the two long values.
 */
package app.onboarding;

import app.melvovan.compose.SharedHelpers;

public final class OnboardingContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final long durationMs;
    public final int flags;
    public final String tag;
    public final long delayMs;
    public final int extraFlags;
    public final androidx.compose.ui.Modifier modifier;

    public OnboardingContent(String tag, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, long delayMs, long durationMs, int flags, int extraFlags) {
        this.tag = tag;
        this.onClick = onClick;
        this.modifier = modifier;
        this.delayMs = delayMs;
        this.durationMs = durationMs;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composeRenderer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // flags goes in with its low bit set, so 8 becomes 9, while extraFlags passes through
        // unchanged; the Integer argument is cast and otherwise ignored.
        SharedHelpers.ActionButton(this.tag, this.onClick, this.modifier, this.delayMs, this.durationMs, composeRenderer, uq.k_2.D(this.flags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
