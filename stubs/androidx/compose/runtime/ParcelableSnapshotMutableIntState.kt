// Stands in for the Android part of androidx.compose.runtime (the desktop jar has none of it):
// ParcelableSnapshotMutableIntState, the MutableIntState that mutableIntStateOf returns on Android.
// The class name is kept by R8 (Parcelable); its renamed members l() / m(v) are intValue's getter / setter.
package androidx.compose.runtime

class ParcelableSnapshotMutableIntState(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun l(): Int = intValue

    fun m(value: Int) {
        intValue = value
    }
}
