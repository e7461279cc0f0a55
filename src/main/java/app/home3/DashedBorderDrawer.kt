package app.home3

import android.graphics.DashPathEffect

class DashedBorderDrawer(
    private val strokeWidth: Float,
    private val dashLength: Float,
    private val mode: Int,
    private val color: Long
) : (Any?) -> Any? {

    // Mode 0 sets up the cached draw step, any other mode draws the dashed rounded border
    override fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val cacheScope = scope as m1.d_2
                
                // Wraps a mode-1 copy with the same values, so that copy draws instead of wrapping
                // again.
                return cacheScope.a(
                    m1.c_2(
                        0,
                        DashedBorderDrawer(strokeWidth, dashLength, 1, color)
                    )
                )
            }
            else -> {
                val drawScope = scope as r1.d_2
                // The dash pattern is fixed at 10 on, 10 off. dashLength sets only the square size
                // below.
                val stroke = r1.h_2(strokeWidth, 0f, 0, 0, p1.k_2(DashPathEffect(floatArrayOf(10f, 10f), 0f)), 14)
                val size = ej.m_2.a(dashLength, dashLength)
                val zero = r1.d_2.f0(drawScope.h(), 0L)
                
                drawScope.Q(color, 0L, zero, size, stroke, 1.0f, null, 3)
                return Unit
            }
        }
    }
}
