package geometry

import android.graphics.PointF
import android.view.View

object ClassResolver {
    /** The view's centre in its parent's coordinates (scale and rotation turn round it). */
    @JvmStatic
    fun center(view: View): PointF = PointF(view.x + view.width / 2f, view.y + view.height / 2f)
}
