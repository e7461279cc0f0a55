package ix

import android.view.View
import android.view.ViewTreeObserver

/**
 * Hands [view] to [onLayout] after each global layout pass.
 */
class LayoutListener(private val view: View, private val onLayout: (View) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = onLayout(view)
}
