// Stand-in for AppCompat's Toolbar (androidx.appcompat:appcompat, an Android-only AAR): a bar holding the
// views a layout puts in it (the templates screen's back button and title), and its navigation button.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /** The navigation button ("Navigate up"), added at the start on the first listener. */
    fun setNavigationOnClickListener(listener: OnClickListener) {
        val button = findViewWithTag<android.widget.ImageButton>("navigation") ?: android.widget.ImageButton(context).also {
            it.tag = "navigation"
            it.contentDescription = "Navigate up"
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        button.setOnClickListener(listener)
    }
}
