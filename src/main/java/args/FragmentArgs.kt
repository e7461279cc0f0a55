/*
 * Backs fragment properties with the fragment's arguments Bundle, creating the Bundle on the first
 * write so the value is kept with it.
 */
package args

import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Fragment properties kept in the fragment's arguments under a key, so they survive recreation. */
object FragmentArgs {
    /**
     * Reads give null when there are no arguments or no key; the cast is unchecked, so a wrong
     * type fails only where it is used.
     */
    fun <T> argument(key: String): ReadWriteProperty<Fragment, T?> = object : ReadWriteProperty<Fragment, T?> {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? = thisRef.arguments?.get(key) as T?

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
            val args = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
            // Null removes the key; lists are copied into an ArrayList, and any other non-string
            // must be Serializable or the cast throws.
            when (value) {
                null -> args.remove(key)
                is String -> args.putString(key, value)
                is List<*> -> args.putSerializable(key, ArrayList(value))
                else -> args.putSerializable(key, value as Serializable)
            }
        }
    }
}
