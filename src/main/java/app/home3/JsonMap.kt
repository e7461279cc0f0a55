/*
 * Builds a Modifier that draws a dashed rounded border, turning the dp stroke and dash values into
 * pixels and keeping one DashedBorderDrawer until an input changes.
 */
package app.home3

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.unit.dp
import i1.j
import w0.*

class JsonMap(
    private val strokeWidth: Float,
    private val dashLength: Float,
    private val color: Long
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val nodeA = p1 as i1.o_2
        val nodeB = p2 as w0.o_2
        (p3 as Number).toInt()
        nodeB.R(-134922696)
        val currentDensity = nodeB.k(i2.n1_2.f) as d3.b_2
        // Both dp values become pixels with the density read through nodeB; 2 dp at density 3
        // gives 6 px.
        val dashStrokePx = currentDensity.run { strokeWidth.dp.toPx() }
        val dashLengthPx = currentDensity.run { dashLength.dp.toPx() }
        val modifier = i1.l_2.a
        nodeB.R(-2070161980)
        
        // Cache the DashedBorderDrawer instance
        val cacheKey = (nodeB.changed(dashStrokePx) or nodeB.changed(dashLengthPx)) or nodeB.e(color)
        var cachedDrawer = nodeB.G()
        // A new drawer is built and stored when any of the three checks is true or G() returns
        // w0.l_2.a; otherwise the stored instance is reused.
        if (cacheKey || cachedDrawer == w0.l_2.a) {
            val pathDasher = DashedBorderDrawer(dashStrokePx, dashLengthPx, 0, color)
            cachedDrawer = pathDasher
            nodeB.b0(cachedDrawer)
        }
        nodeB.p(false)
        val drawModifierNode = cachedDrawer as (Any?) -> Any?
        nodeB.p(false)
        return nodeA.j(modifier.drawWithCache(drawModifierNode as CacheDrawScope.() -> DrawResult))
    }
}
