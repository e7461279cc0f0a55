package units

import android.content.res.Resources

/** dp to whole pixels at the display's density (AppHelpers.spanWithAiIcon sizes its icon with it). */
object Dimens {
    @JvmStatic
    fun toPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
