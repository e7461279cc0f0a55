package app.home3;

import w0.n2_2;

public final class FloatStateLambda implements ln.a_2 {

    public final int mode;

    public final n2_2 state;

    public FloatStateLambda(n2_2 mutableStateFlow, int i) {
        this.mode = i;
        this.state = mutableStateFlow;
    }

    /**
     * Mode 0 yields the value. Other modes yield true only above zero, so NaN gives false.
     */
    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((Number) state.getValue()).floatValue();
            default:
                return ((Number) state.getValue()).floatValue() > 0.0f;
        }
    }
}
