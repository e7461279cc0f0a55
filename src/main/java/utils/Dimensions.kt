package utils

import android.content.Context

/** This many dp in pixels on [context]'s display, rounded. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
