package delegates

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under key, so it survives the fragment being
 * recreated; reads give defaultValue while the key is absent. Set it before the fragment is shown.
 */
fun <T> argument(defaultValue: T, key: String): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val args = thisRef.arguments ?: return defaultValue
            return if (args.containsKey(key)) args.get(key) as T else defaultValue
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
            args.putAll(bundleOf(key to value))
        }
    }
