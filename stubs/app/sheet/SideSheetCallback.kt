// Stand-in for AndroidX core's AccessibilityViewCommand (androidx.core.view.accessibility) as the side sheet's
// expand/dismiss accessibility actions use it, R8-renamed: perform(view, arguments) without the arguments.
package app.sheet

import android.view.View

fun interface SideSheetCallback {
    fun onSetStateRequested(view: View): Boolean
}
