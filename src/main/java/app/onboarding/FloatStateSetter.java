/*
 * Writes a float into a ParcelableSnapshotMutableFloatState from a two-argument callback, and both
 * kinds do the same thing. The first argument must be a Number and is converted with floatValue,
 * so an Integer 3 arrives as 3.0f and a non-Number throws ClassCastException. The second argument
 * is ignored.
 */
package app.onboarding;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class FloatStateSetter implements kotlin.jvm.functions.Function2 {
    public final ParcelableSnapshotMutableFloatState sliderState;
    public final int kind;

    public FloatStateSetter(ParcelableSnapshotMutableFloatState parcelableSnapshotMutableFloatState, int kind) {
        this.kind = kind;
        this.sliderState = parcelableSnapshotMutableFloatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                this.sliderState.m(((Number) obj).floatValue());
                return kotlin.Unit.INSTANCE;
            default:
                this.sliderState.m(((Number) obj).floatValue());
                return kotlin.Unit.INSTANCE;
        }
    }
}
