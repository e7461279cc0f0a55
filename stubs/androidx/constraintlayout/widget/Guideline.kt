// Stand-in for androidx.constraintlayout's Guideline (an AAR no registry serves as a jar): an invisible line other
// views are placed against; it takes no room and draws nothing.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Guideline @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    init {
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)
}
