// Stand-in for androidx.viewpager:viewpager's ViewPager (an Android-only AAR): the page pager the
// default tab listener (EditorEventHandler) moves. Shows the child at currentItem, hides the others.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var currentItem: Int = 0
        set(value) {
            field = value
            for (i in 0 until childCount) getChildAt(i).visibility = if (i == value) VISIBLE else GONE
        }
}
