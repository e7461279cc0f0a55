// Stands in for the Android part of androidx.compose.runtime (the desktop jar has none of it):
// ParcelableSnapshotMutableFloatState, the MutableFloatState that mutableFloatStateOf returns on Android.
// The class name is kept by R8 (Parcelable); its renamed members l() / m(v) are floatValue's getter / setter.
package androidx.compose.runtime

class ParcelableSnapshotMutableFloatState(value: Float) : MutableFloatState by mutableFloatStateOf(value) {
    fun l(): Float = floatValue

    fun m(value: Float) {
        floatValue = value
    }
}
