package app.onboarding;

import ui.SharedHelpers;

/**
 * Forwards its captured arguments to ActionButton. flags is ORed with 1 before forwarding, and
 * extraFlags is passed through unchanged.
 */
public final class OnboardingContent implements ln.p_2 {
    public final ln.a_2 onClick;
    public final long durationMs;
    public final int flags;
    public final String tag;
    public final long delayMs;
    public final int extraFlags;
    public final i1.o_2 modifier;

    public OnboardingContent(String tag, ln.a_2 onClick, i1.o_2 modifier, long delayMs, long durationMs, int flags, int extraFlags) {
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
        w0.o_2 composeRenderer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        SharedHelpers.ActionButton(this.tag, this.onClick, this.modifier, this.delayMs, this.durationMs, composeRenderer, uq.k_2.D(this.flags | 1), this.extraFlags);
        return ym.c0_2.a;
    }
}
