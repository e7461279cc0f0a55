// Stand-in for Material components' ShapePath (com.google.android.material.shape), renamed into the app's package:
// a corner's or an edge's outline in its own frame (start and end point, shadow angles) kept as operations that
// replay it through a transform onto a Path (applyToPath); applyAngle is addConnectingShadowIfNecessary.
package app.facebook.util

import android.graphics.Matrix
import android.graphics.Path
import kotlin.math.cos
import kotlin.math.sin

class ShapeEdge : ve.u_2() {
    @JvmField var startX = 0f
    @JvmField var startY = 0f
    @JvmField var endX = 0f
    @JvmField var endY = 0f
    @JvmField var currentShadowAngle = 0f
    @JvmField var endAngle = 0f
    @JvmField val operations = ArrayList<(Matrix, Path) -> Unit>()

    init {
        reset(0f, 0f, 270f, 0f)
    }

    fun reset(startX: Float, startY: Float, shadowStartAngle: Float, shadowSweepAngle: Float) {
        this.startX = startX
        this.startY = startY
        endX = startX
        endY = startY
        currentShadowAngle = shadowStartAngle
        endAngle = (shadowStartAngle + shadowSweepAngle) % 360f
        operations.clear()
        path.rewind()
        path.moveTo(startX, startY)
    }

    /** lineTo(x, y). */
    override fun c(x: Float, y: Float) {
        operations += { m, p -> p.lineTo(map(m, x, y)) }
        path.lineTo(x, y)
        endX = x
        endY = y
    }

    /** An arc of the oval in the box, from [startAngle] through [sweepAngle] degrees (as lines of a few degrees). */
    fun addArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float) {
        val cx = (left + right) / 2
        val cy = (top + bottom) / 2
        val rx = (right - left) / 2
        val ry = (bottom - top) / 2
        val steps = maxOf(1, (Math.abs(sweepAngle) / 5f).toInt())
        for (s in 0..steps) {
            val a = Math.toRadians((startAngle + sweepAngle * s / steps).toDouble())
            val x = cx + rx * cos(a).toFloat()
            val y = cy + ry * sin(a).toFloat()
            operations += { m, p -> p.lineTo(map(m, x, y)) }
            path.lineTo(x, y)
            endX = x
            endY = y
        }
    }

    fun applyToPath(transform: Matrix, path: Path) {
        operations.forEach { it(transform, path) }
    }

    fun applyAngle(angle: Float) {
        currentShadowAngle = angle
    }

    private companion object {
        fun map(m: Matrix, x: Float, y: Float): FloatArray = floatArrayOf(x, y).also { m.mapPoints(it) }

        fun Path.lineTo(p: FloatArray) = lineTo(p[0], p[1])
    }
}
