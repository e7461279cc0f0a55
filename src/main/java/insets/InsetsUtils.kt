package insets

import android.view.View

object InsetsUtils {
    /** Pads the view's top by the status bar (applySystemBarInsets). */
    @JvmStatic
    fun applyStatusBarInset(view: View) = view.applySystemBarInsets()
}
