/*
 * Base class for an image-filter adjustment that is driven by an integer progress value. The
 * companion helpers turn a progress into a float for the filter by passing the span whitePoint
 * minus to, the progress, a 100f divisor and the base value to to MathUtils.scaleAndOffset.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import im.MathUtils
import wm.ImageFilter

abstract class FilterAdjustment(
    @JvmField val filter: ImageFilter,
) {

    /**
     * Called with the progress each time the control changes. Subclasses apply the value to their
     * filter.
     */
    abstract fun onValueChanged(progress: Int)

    companion object {
        @JvmStatic
        fun mapLow(from: Int, to: Float, whitePoint: Float): Float {
            return MathUtils.scaleAndOffset(whitePoint - to, from, 100f, to)
        }

        @JvmStatic
        fun mapMid(from: Int, to: Float, whitePoint: Float): Float {
            return MathUtils.scaleAndOffset(whitePoint - to, from, 100f, to)
        }

        @JvmStatic
        fun mapHigh(from: Int, to: Float, whitePoint: Float): Float {
            return MathUtils.scaleAndOffset(whitePoint - to, from, 100f, to)
        }
    }
}
