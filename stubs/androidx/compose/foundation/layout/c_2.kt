// Stand-in for Compose foundation-layout's R8-renamed PaddingKt (dp values as Float; `mask` bits mark the
// arguments left at their default, 0.dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** padding(paddingValues) */
    @JvmStatic fun f(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all) */
    @JvmStatic fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) */
    @JvmStatic fun h(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(horizontal, vertical) with defaults: mask bit 0 horizontal, bit 1 vertical */
    @JvmStatic fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        h(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    /** i as the decompiled callers pass it (the dp value an Int, a null modifier the empty one) */
    @JvmStatic fun i(modifier: Modifier?, horizontal: Int, vertical: Float, mask: Int): Modifier =
        i(modifier ?: Modifier, horizontal.toFloat(), vertical, mask)

    /** padding(start, top, end, bottom) with defaults: mask bits 0..3 */
    @JvmStatic fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp,
        )
}
