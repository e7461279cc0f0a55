// Stand-in for Compose foundation-layout's R8-renamed Arrangement.Horizontal (c0.f_2), whose arrange is
// renamed e(density, totalSize, sizes, layoutDirection, outPositions): implementers are real horizontal
// arrangements, arrange handed to their e.
package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

interface f_2 : Arrangement.Horizontal {
    fun e(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray)

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        e(this, totalSize, sizes, layoutDirection, outPositions)
}
