package visibility

import android.view.View

/** The side of the screen a panel slides in from. */
enum class ViewSide { LEFT, TOP, RIGHT, BOTTOM }

/**
 * Shows and hides a panel by sliding it in from [side] and out again (CollageAdjustSubMenuView keeps one for
 * its bottom bar; setVisible does it for any panel, from the bottom).
 */
class ViewVisibilityUtil(private val view: View, private val side: ViewSide) {

    fun setVisible(visible: Boolean) {
        view.animate().cancel()
        if (visible == (view.visibility == View.VISIBLE) && (!visible || (view.translationX == 0f && view.translationY == 0f))) return
        val distance = when (side) {
            ViewSide.LEFT, ViewSide.RIGHT -> view.width.toFloat()
            ViewSide.TOP, ViewSide.BOTTOM -> view.height.toFloat()
        } * if (side == ViewSide.LEFT || side == ViewSide.TOP) -1 else 1
        val horizontal = side == ViewSide.LEFT || side == ViewSide.RIGHT
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
                if (horizontal) view.translationX = distance else view.translationY = distance
            }
            view.animate().translationX(0f).translationY(0f).setDuration(DURATION).start()
        } else {
            view.animate().translationX(if (horizontal) distance else 0f).translationY(if (horizontal) 0f else distance)
                .setDuration(DURATION).withEndAction { view.visibility = View.GONE }.start()
        }
    }

    companion object {
        private const val DURATION = 200L

        @JvmStatic
        fun setVisible(view: View, visible: Boolean) = ViewVisibilityUtil(view, ViewSide.BOTTOM).setVisible(visible)
    }
}
