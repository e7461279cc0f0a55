package args

import android.os.Bundle
import java.io.Serializable

/** Puts a fragment argument into its Bundle by the value's kind. */
object ArgumentFactory {
    fun put(arguments: Bundle, key: String, value: Any) {
        when (value) {
            is String -> arguments.putString(key, value)
            is Int -> arguments.putInt(key, value)
            is Long -> arguments.putLong(key, value)
            is Float -> arguments.putFloat(key, value)
            is Boolean -> arguments.putBoolean(key, value)
            is android.os.Parcelable -> arguments.putParcelable(key, value)
            is List<*> -> arguments.putSerializable(key, ArrayList(value))
            else -> arguments.putSerializable(key, value as Serializable)
        }
    }

    /**
     * A fragment property kept in its arguments under [key]: reads give [default] while the key
     * is unset; writes put the value there (arguments made when the fragment has none).
     */
    fun <T> argument(default: T, key: String): kotlin.properties.ReadWriteProperty<androidx.fragment.app.Fragment, T> =
        object : kotlin.properties.ReadWriteProperty<androidx.fragment.app.Fragment, T> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun getValue(thisRef: androidx.fragment.app.Fragment, property: kotlin.reflect.KProperty<*>): T {
                val arguments = thisRef.arguments ?: return default
                return if (arguments.containsKey(key)) arguments.get(key) as T else default
            }

            override fun setValue(thisRef: androidx.fragment.app.Fragment, property: kotlin.reflect.KProperty<*>, value: T) {
                val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
                if (value == null) arguments.remove(key) else put(arguments, key, value)
            }
        }
}
