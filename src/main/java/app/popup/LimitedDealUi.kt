@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.popup

import androidx.compose.runtime.updateChangedFlags
import app.facebook.util.ShapeEdge

/**
 * The limited-deal popup's UI class. R8 merged Compose runtime's updateChangedFlags into it as
 * spreadBits: the restart lambdas (ComposeDispatcher, the premium and task lambdas) pass their changed
 * flags through it when they recompose. R8 also merged Material's CornerTreatment into it: a shape's
 * corner (ShapeModel's corners, app.media.internal.PathBuilder's outline) draws its outline through
 * applyTransform, a quarter arc of the corner's size (a rounded corner).
 */
open class LimitedDealUi {
    /** getCornerPath for a right angle: the corner's outline into [edge], scaled by [interpolation]. */
    open fun applyTransform(edge: ShapeEdge, interpolation: Float, size: Float) {
        val radius = size * interpolation
        edge.reset(0f, radius, 180f, 90f)
        edge.addArc(0f, 0f, 2 * radius, 2 * radius, 180f, 90f)
    }

    companion object {
        @JvmStatic
        fun spreadBits(flags: Int): Int = updateChangedFlags(flags)
    }
}
