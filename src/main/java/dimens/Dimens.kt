package dimens

import android.content.Context
import android.content.res.Resources

/** [dp] in pixels at the screen's density. */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/** [dp] in pixels at the density of [context]. */
fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).toInt()
