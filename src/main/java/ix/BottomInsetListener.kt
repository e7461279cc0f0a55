/*
 * Sets a view's bottom margin to a fixed dp amount plus the navigation bar height each time window
 * insets arrive. As a one-argument callback, it casts its argument to j5.o0_2 and passes it the
 * same dp value.
 */
package ix

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ext.dpToPx

class BottomInsetListener(private val bottomPaddingDp: Float)
    : OnApplyWindowInsetsListener, m5.g_2<Any?> {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val extraBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomPaddingDp.dpToPx + extraBottom
        view.layoutParams = layoutParams
        // Consuming the insets stops them from being passed on to the view's children.
        return WindowInsetsCompat.CONSUMED
    }

    override fun invoke(element: Any?) {
        val controller = element as j5.o0_2
        controller.t(bottomPaddingDp)
    }
}
