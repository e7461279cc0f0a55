package extensions

import android.content.SharedPreferences

/** Small shared helpers (AppHelpers): a nullable flag read as false when missing, and preference flags. */
object CommonExt {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun readBoolean(prefs: SharedPreferences, key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    @JvmStatic
    fun writeBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
