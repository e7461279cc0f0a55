package prefs

import android.content.Context

/** The app's own preferences file (its name is chosen: no caller names it). */
object SharedPrefs {
    private const val NAME = "ixvelio_prefs"

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean =
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, default)
}
