// Stand-in for Compose foundation-layout's R8-renamed SizeKt: a/b/c = fillMaxWidth()/fillMaxHeight()/
// fillMaxSize(); b(m, fraction) = fillMaxHeight(fraction), c(m, dp) = height, m(m, dp) = width, i(m, dp) = size, j(m, w, h) = size(w, h) (dp values as Float);
// o(m) = wrapContentHeight(); h(m, minW, minH, maxW, maxH, mask) = sizeIn (mask bits 2, 3: maxW, maxH left unspecified).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object d_2 {
    @JvmField val a: Modifier = Modifier.fillMaxWidth()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** fillMaxHeight(fraction) */
    @JvmStatic fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** c / i as the decompiled callers pass the dp value (an Int) */
    @JvmStatic fun c(modifier: Modifier, height: Int): Modifier = c(modifier, height.toFloat())

    @JvmStatic fun i(modifier: Modifier, size: Int): Modifier = i(modifier, size.toFloat())

    /** wrapContentHeight() */
    @JvmStatic fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    @JvmStatic fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic fun h(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, mask: Int): Modifier =
        modifier.sizeIn(minWidth.dp, minHeight.dp, if (mask and 4 != 0) Dp.Unspecified else maxWidth.dp, if (mask and 8 != 0) Dp.Unspecified else maxHeight.dp)
}
