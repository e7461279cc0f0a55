/*
 * Reads a numeric State as a float. Mode 0 returns the value itself, while any other mode returns
 * whether it is above zero, so 0.0 and -0.5 both give false.
 */
package app.home3;

import androidx.compose.runtime.State;

public final class FloatStateLambda implements kotlin.jvm.functions.Function0<Object> {

    public final int mode;

    public final State state;

    public FloatStateLambda(State mutableStateFlow, int i) {
        this.mode = i;
        this.state = mutableStateFlow;
    }

    public final Object invoke() {
        switch (mode) {
            case 0:
                return ((Number) state.getValue()).floatValue();
            default:
                return ((Number) state.getValue()).floatValue() > 0.0f;
        }
    }
}
