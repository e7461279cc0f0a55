// Stand-in for androidx.constraintlayout's ConstraintLayout (an AAR no registry serves as a jar). So far only
// what InstrumentUtils uses: the class and its LayoutParams (margins). Constraints are not solved yet: the
// children are laid out as in a FrameLayout, each at its margins.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class ConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    open class LayoutParams : FrameLayout.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(lp)
}
