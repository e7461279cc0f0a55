package click

import android.view.View
import clicks.DebouncedClickListener

object ClickUtils {
    /** Runs [action] on a click, ignoring clicks within half a second of the last one. */
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) = view.setOnClickListener(DebouncedClickListener(500L, action))
}
