// Stand-in for Compose foundation-layout's R8-renamed FlowLayoutKt (c0.p0.a = FlowRow, hand-lowered:
// modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content,
// composer, changed, defaults) and its content receiver FlowRowScope (c0.w0_2).
@file:OptIn(ExperimentalLayoutApi::class)

package c0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import composebridge.composeWith

typealias w0_2 = FlowRowScope

object p0 {
    /** FlowRow; a set defaults bit (1 horizontal, 2 vertical arrangement, 3 max items, 4 max lines) leaves that argument at FlowRow's own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composeWith(composer) {
        FlowRow(
            modifier = modifier ?: Modifier,
            horizontalArrangement = if (defaults and 2 != 0 || horizontalArrangement == null) Arrangement.Start else horizontalArrangement,
            verticalArrangement = if (defaults and 4 != 0 || verticalArrangement == null) Arrangement.Top else verticalArrangement,
            maxItemsInEachRow = if (defaults and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if (defaults and 16 != 0) Int.MAX_VALUE else maxLines,
            // A ComposableLambda (e1.d_2) is a Function2 too, so Kotlin's cast to a receiver lambda (arity 3) refuses it.
            content = if (content is ComposableLambda) { { content.invoke(this, currentComposer, 0); Unit } } else content as @Composable FlowRowScope.() -> Unit,
        )
    }
}
