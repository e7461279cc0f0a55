package prefs

import android.content.Context

/** The app's own preferences file ("snap_edit", the one ix's getStringPref and the other pref helpers read). */
object SharedPrefs {
    private const val NAME = "snap_edit"

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }
}
