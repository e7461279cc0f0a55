// Stand-in helper for androidx.activity / androidx.fragment (Android-only AARs): on Android SavedState is
// android.os.Bundle; the served desktop savedstate jar has its own map-backed SavedState. These convert
// between the two so that the SavedStateRegistry of an activity or fragment survives onSaveInstanceState.
// Public only for the fragment stand-ins (Java); not an AndroidX API.
@file:JvmName("SavedStateBundles")

package androidx.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.savedstate.SavedState
import androidx.savedstate.read
import androidx.savedstate.savedState
import java.io.Serializable

fun Bundle.toSavedState(): SavedState {
    val map = LinkedHashMap<String, Any?>()
    for (key in keySet()) {
        @Suppress("DEPRECATION")
        val value = get(key)
        map[key] = if (value is Bundle) value.toSavedState() else value
    }
    return savedState(map)
}

fun SavedState.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in read { toMap() }) {
        when (value) {
            null -> bundle.putString(key, null)
            is SavedState -> bundle.putBundle(key, value.toBundle())
            is Bundle -> bundle.putBundle(key, value)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is List<*> -> {
                val items = value.map { if (it is SavedState) it.toBundle() else it }
                if (items.all { it is Parcelable }) bundle.putParcelableArrayList(key, ArrayList(items.map { it as Parcelable }))
                else bundle.putSerializable(key, ArrayList(items))
            }
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Can't put value of type ${value.javaClass.name} for key \"$key\" into a Bundle")
        }
    }
    return bundle
}
