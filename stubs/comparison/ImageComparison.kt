// Stands in for the tree's before/after image comparison, kotlin.jvm.internal.m_2.b (R8 merged it into m_2.java, which
// is still excluded; its content lambda bitmaplayer.SurveyOptionLambda is not in the tree). It can't sit in m_2 itself:
// Robolectric loads kotlin.* classes outside its sandbox, where the Compose types it names can't be linked.
// [background] fills the box, [foreground] is drawn over it left of the divider, which stands at [progress]() percent
// of the width; a horizontal drag hands the new percent to [onProgressChange].
package comparison

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import composebridge.composeWith

object ImageComparison {
    /** m_2.b(modifier, foreground, background, progress, alignment, contentScale, contentDescription, alpha, colorFilter, filterQuality, onProgressChange, composer, changed, changed1) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        modifier: Modifier, foreground: ImageBitmap, background: ImageBitmap, progress: Function0<*>, alignment: Alignment?,
        contentScale: ContentScale, contentDescription: String?, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int,
        onProgressChange: Function1<*, *>, composer: Composer, changed: Int, changed1: Int,
    ) = composeWith(composer) {
        ComparisonImages(modifier, foreground, background, progress as () -> Float, contentScale, onProgressChange as (Float) -> Unit)
    }
}

@Composable
private fun ComparisonImages(
    modifier: Modifier, foreground: ImageBitmap, background: ImageBitmap, progress: () -> Float,
    contentScale: ContentScale, onProgressChange: (Float) -> Unit,
) {
    val drag = modifier.pointerInput(Unit) {
        detectHorizontalDragGestures { _, amount -> onProgressChange(progress() + amount / size.width * 100f) }
    }
    Box(drag) {
        Image(background, null, Modifier.fillMaxSize(), contentScale = contentScale)
        Image(
            foreground, null,
            Modifier.fillMaxSize().drawWithContent { clipRect(right = size.width * progress() / 100f) { this@drawWithContent.drawContent() } },
            contentScale = contentScale,
        )
    }
}
