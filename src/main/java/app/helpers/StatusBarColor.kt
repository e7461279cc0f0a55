package app.helpers

import android.app.Activity
import helpers.setStatusBarColor as setColor

/** Colours [activity]'s status bar with [colorRes]; [lightBar] gives it dark icons. */
fun setStatusBarColor(activity: Activity, colorRes: Int, lightBar: Boolean) = activity.setColor(colorRes, lightBar)
