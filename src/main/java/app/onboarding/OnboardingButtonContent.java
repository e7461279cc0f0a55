package app.onboarding;

public final class OnboardingButtonContent implements ln.p_2 {
    public final int changedFlags;
    public final int extraChangedFlags;
    public final ln.a_2 onClick;
    public final boolean showBack;
    public final boolean showNext;
    public final String service;
    public final i1.o_2 modifier;

    public OnboardingButtonContent(String service, boolean showNext, boolean showBack, ln.a_2 onClick, i1.o_2 modifier, int changedFlags, int extraChangedFlags) {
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
        // This throws if the second argument is null or not an Integer.
        w0.o_2 composeRenderer = (w0.o_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags is ORed with 1. extraChangedFlags is passed through as given.
        com.facebook.internal.q0.c(this.service, this.showNext, this.showBack, this.onClick, this.modifier, composeRenderer, uq.k_2.D(this.changedFlags | 1), this.extraChangedFlags);
        return ym.c0_2.a;
    }
}
