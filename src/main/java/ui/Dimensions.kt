package ui

import android.content.res.Resources

/** [dp] in pixels of this display, as a Float (an outline radius, a stroke). */
fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
