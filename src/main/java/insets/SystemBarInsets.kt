package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Pads the view's top by the status bar, so a top bar under a transparent status bar stays clear of it. */
fun View.applySystemBarInsets() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, top + bars.top, view.paddingRight, view.paddingBottom)
        insets
    }
}

/** The same in the call form the profile photo screen uses. */
@JvmName("applySystemBarInsetsTo")
fun applySystemBarInsets(view: View) = view.applySystemBarInsets()
