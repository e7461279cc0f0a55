package app.onboarding;

public final class OnboardingNavContent implements ln.p_2 {
    public final int changedFlags;
    public final ln.a_2 content;

    public OnboardingNavContent(ln.a_2 content, int changedFlags) {
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.o_2 composeRenderer = (w0.o_2) obj;
        ((Integer) obj2).intValue();
        OnboardingNavRootKt.OnboardingNavRoot(this.content, composeRenderer, uq.k_2.D(this.changedFlags | 1));
        return ym.c0_2.a;
    }
}
