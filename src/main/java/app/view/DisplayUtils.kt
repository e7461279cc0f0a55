package app.view

import android.content.Context
import android.content.res.Resources
import app.ext.dataStore as appDataStore

/**
 * Display conversions that need no Context: they use the system display metrics.
 */
object DisplayUtils {
    /** dp to whole pixels at the display's density, e.g. 80 dp at density 2 gives 160. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The app's preferences DataStore (app.ext.dataStore). */
    @JvmStatic
    fun dataStore(context: Context) = context.appDataStore
}
