// Stand-in for Material components' CornerSize (com.google.android.material.shape), renamed into the app's
// package: a corner's size, absolute or (relative) a fraction of the shape's shorter side.
package app.facebook.util

import android.graphics.RectF

open class CornerTreatment @JvmOverloads constructor(@JvmField val size: Float, @JvmField val relative: Boolean = false) {
    open fun getSize(bounds: RectF): Float = if (relative) size * minOf(bounds.width(), bounds.height()) else size
}
