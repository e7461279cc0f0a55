// Stand-in for androidx.constraintlayout's ConstraintLayout (an AAR no registry serves as a jar). So far only
// what InstrumentUtils uses: the class and its LayoutParams (margins). Constraints are not solved yet: the
// children are laid out as in a FrameLayout, each at its margins (a dimensionRatio sets a child's height by its width),
// except that a child whose top is tied to a sibling's bottom sits below it, centred when tied to both parent sides.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

open class ConstraintLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    open class LayoutParams : FrameLayout.LayoutParams {
        /** "width:height": the child's height follows its measured width by this ratio. */
        var dimensionRatio: String? = null

        /** The parent edge a child's top / bottom is tied to ([PARENT_ID]), or [UNSET]; not solved here. */
        @JvmField var topToTop: Int = UNSET
        @JvmField var bottomToBottom: Int = UNSET
        @JvmField var startToStart: Int = UNSET
        @JvmField var endToEnd: Int = UNSET

        /** The id of the sibling whose bottom this child's top is tied to, or [UNSET]. */
        @JvmField var topToBottom: Int = UNSET

        constructor(width: Int, height: Int) : super(width, height)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        companion object {
            const val PARENT_ID = 0
            const val UNSET = -1
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(lp)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val ratio = (child.layoutParams as? LayoutParams)?.dimensionRatio?.split(":")?.mapNotNull { it.toFloatOrNull() } ?: continue
            if (ratio.size != 2 || ratio[0] <= 0f || child.measuredWidth == 0) continue
            // The height follows the width; a child that would grow taller than the layout is narrowed instead.
            var width = child.measuredWidth
            var height = (width * ratio[1] / ratio[0]).toInt()
            val params = child.layoutParams as LayoutParams
            val maxHeight = measuredHeight - paddingTop - paddingBottom - params.topMargin - params.bottomMargin
            if (maxHeight in 1 until height) { height = maxHeight; width = (height * ratio[0] / ratio[1]).toInt() }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        // A wrapping layout grows to hold a child placed below a sibling.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return
        val bottom = (0 until childCount).maxOfOrNull { below(getChildAt(it)) + getChildAt(it).measuredHeight } ?: return
        if (bottom + paddingBottom > measuredHeight) setMeasuredDimension(measuredWidth, bottom + paddingBottom)
    }

    /** Where [child]'s top goes: below the sibling its top is tied to, else at the padding and margin. */
    private fun below(child: android.view.View): Int {
        val params = child.layoutParams as? LayoutParams ?: return paddingTop
        val anchor = if (params.topToBottom == LayoutParams.UNSET) null else findViewById<android.view.View>(params.topToBottom)
        return (anchor?.let { below(it) + it.measuredHeight } ?: paddingTop) + params.topMargin
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val params = child.layoutParams as? LayoutParams ?: continue
            if (params.topToBottom == LayoutParams.UNSET) continue
            child.offsetTopAndBottom(below(child) - child.top)
            if (params.startToStart == LayoutParams.PARENT_ID && params.endToEnd == LayoutParams.PARENT_ID)
                child.offsetLeftAndRight((width - child.width) / 2 - child.left)
        }
    }
}
