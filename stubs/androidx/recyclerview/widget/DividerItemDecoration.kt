// Stand-in for RecyclerView's DividerItemDecoration (androidx.recyclerview, an Android-only AAR): room for a
// divider drawable after each item (its width for HORIZONTAL, its height for VERTICAL).
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return outRect.set(0, 0, 0, 0)
        if (orientation == HORIZONTAL) outRect.set(0, 0, d.intrinsicWidth.coerceAtLeast(0), 0)
        else outRect.set(0, 0, 0, d.intrinsicHeight.coerceAtLeast(0))
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
