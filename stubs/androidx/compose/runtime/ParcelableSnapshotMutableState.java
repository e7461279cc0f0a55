// Stands in for the Android part of androidx.compose.runtime (the desktop jar has none of it):
// ParcelableSnapshotMutableState, the state mutableStateOf returns on Android (R8 keeps the name).
// Decompiled callers read it through getValue() / setValue(v); it holds a real snapshot state.
package androidx.compose.runtime;

public final class ParcelableSnapshotMutableState<T> {
    private final MutableState<T> state;

    public ParcelableSnapshotMutableState(T value) {
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public T getValue() {
        return state.getValue();
    }

    public void setValue(T value) {
        state.setValue(value);
    }
}
