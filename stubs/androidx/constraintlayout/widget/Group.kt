// Stand-in for androidx.constraintlayout's Group (an AAR no registry serves as a jar): a view that takes no
// room; its visibility is its own (no views are referenced through it here).
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Group @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
}
