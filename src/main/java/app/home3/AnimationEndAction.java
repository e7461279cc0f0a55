/*
 * Reads a float progress State and, when it is exactly 1.0 and enabled is true, runs onFinished;
 * the value is read again afterwards and returned.
 */
package app.home3;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class AnimationEndAction implements Function0<Object> {

    public final boolean enabled;

    public final Function0 onFinished;

    public final State progress;

    public AnimationEndAction(boolean z, Function0 function0, State mutableStateFlow) {
        this.enabled = z;
        this.onFinished = function0;
        this.progress = mutableStateFlow;
    }

    @Override
    public final Object invoke() {
        State state = progress;
        // Float equality is exact, so 0.999f does not fire, and while progress stays at 1.0 every
        // invoke runs onFinished again.
        if (((Number) state.getValue()).floatValue() == 1.0f && enabled) {
            onFinished.invoke();
        }
        return ((Number) state.getValue()).floatValue();
    }
}
