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
}
