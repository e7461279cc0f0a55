/*
 * Cache-draw block for the selection handle: each time the cache is built, it creates the handle
 * image for the current size and a SrcIn colour filter, then hands both to a FieldAccessorFactory
 * draw block that runs every frame.
 */
package app.ui.composables

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.handle.createHandleImage
import kotlin.jvm.internal.Lambda

class ColorFilterDrawLambda(
    private val color: Color,
    private val isVisible: () -> Boolean,
    private val isLeft: Boolean,
) : Lambda<DrawResult>(1), (CacheDrawScope) -> DrawResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // The image is built from half the area width; for example, a 48-pixel-wide area passes
        // 24.
        val image = createHandleImage(scope, scope.size.width / 2.0f)
        val colorFilter = BlendModeColorFilter(color, BlendMode.SrcIn)
        return scope.onDrawWithContent(
            FieldAccessorFactory(isVisible, isLeft, image, colorFilter, 0) as ContentDrawScope.() -> Unit
        )
    }
}
