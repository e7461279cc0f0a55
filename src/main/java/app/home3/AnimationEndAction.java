package app.home3;

import w0.n2_2;

public final class AnimationEndAction implements ln.a_2 {

    public final boolean enabled;

    public final ln.a_2 onFinished;

    public final n2_2 progress;

    public AnimationEndAction(boolean z, ln.a_2 function0, n2_2 mutableStateFlow) {
        this.enabled = z;
        this.onFinished = function0;
        this.progress = mutableStateFlow;
    }

    /**
     * Fires onFinished on every call while progress is exactly 1.0 and enabled is true. The
     * returned value is read after the callback runs.
     */
    @Override
    public final Object invoke() {
        n2_2 state = progress;
        if (((Number) state.getValue()).floatValue() == 1.0f && enabled) {
            onFinished.invoke();
        }
        return ((Number) state.getValue()).floatValue();
    }
}
