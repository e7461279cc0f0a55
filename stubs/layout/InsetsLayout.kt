// Stand-in for an R8-renamed Material layout that keeps the window insets it was given (layout.InsetsLayout):
// insetLeft, insetTop and insetRight are the insets, applyInsets() pads the layout by them.
package layout

import android.content.Context
import android.widget.FrameLayout

open class InsetsLayout(context: Context) : FrameLayout(context) {
    @JvmField var insetLeft = 0
    @JvmField var insetTop = 0
    @JvmField var insetRight = 0

    fun applyInsets() {
        setPadding(insetLeft, insetTop, insetRight, paddingBottom)
    }
}
