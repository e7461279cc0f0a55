// Stand-in for Compose UI's R8-renamed PainterModifierKt: d(modifier, painter, alignment, contentScale, alpha,
// colorFilter, mask) = Modifier.paint(...) (R8 dropped sizeToIntrinsics: true); mask bits 2..5 mark alignment,
// contentScale, alpha and colorFilter left at their defaults. a(modifier, onDraw) = Modifier.drawBehind(onDraw).
package androidx.compose.ui.draw

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    /** Modifier.drawBehind(onDraw), the draw scope handed to [onDraw] (Canvas in uw.EditorMenuUtilsKt). */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (Any?) -> Unit): Modifier = modifier.drawBehind { onDraw(this) }

    @JvmStatic
    fun d(
        modifier: Modifier,
        painter: Painter,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        mask: Int,
    ): Modifier = modifier.paint(
        painter = painter,
        sizeToIntrinsics = true,
        alignment = if (mask and 4 != 0 || alignment == null) Alignment.Center else alignment,
        contentScale = if (mask and 8 != 0 || contentScale == null) ContentScale.Inside else contentScale,
        alpha = if (mask and 16 != 0) 1f else alpha,
        colorFilter = if (mask and 32 != 0) null else colorFilter,
    )
}
