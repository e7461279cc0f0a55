package storage

import android.content.Context
import android.content.SharedPreferences
import ix.putBooleanPref
import ixvelio.app.remove.IxveLioApplication

/** The app's preference flags as app.auth.ScreenFactory uses them (kinds 7, 16 and 27). */
object AppStorage {
    /** Stores a flag in the app's preferences (the tutorials and guides marked as shown). */
    @JvmStatic
    fun putFlag(app: IxveLioApplication, key: String, value: Boolean) = app.putBooleanPref(key, value)

    /** The app's default shared preferences (the package's "_preferences" file). */
    @JvmStatic
    fun createDefault(): SharedPreferences {
        val app = IxveLioApplication.instance
        return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
