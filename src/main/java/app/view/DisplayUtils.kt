package app.view

import android.content.res.Resources

/**
 * Display conversions that need no Context: they use the system display metrics.
 */
object DisplayUtils {
    /** dp to whole pixels at the display's density, e.g. 80 dp at density 2 gives 160. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
