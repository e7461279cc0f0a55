/*
 * Composed modifier that adds handle drawing. It reads the handle colour from
 * LocalTextSelectionColors and remembers a ColorFilterDrawLambda built from that colour, the
 * visibility check and the mirror flag. It then applies that lambda through drawWithCache.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.composables

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import kotlin.jvm.internal.Lambda

class ModifierFactory(
    private val isVisible: () -> Boolean,
    private val isLeft: Boolean,
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-196777734)
        val handleColor = composer.consume(LocalTextSelectionColors).handleColor
        val isVisible = this.isVisible
        val isLeft = this.isLeft
        // The draw block is rebuilt when the colour's packed value, the isVisible instance or
        // isLeft changes; otherwise the same remembered instance is passed to drawWithCache again.
        val invalid = composer.changed(handleColor.value.toLong()) or composer.changed(isVisible) or composer.changed(isLeft)
        var drawBlock = composer.rememberedValue()
        if (invalid || drawBlock === Composer.Empty) {
            drawBlock = ColorFilterDrawLambda(handleColor, isVisible, isLeft)
            composer.updateRememberedValue(drawBlock)
        }
        val result = modifier.drawWithCache(drawBlock as CacheDrawScope.() -> DrawResult)
        composer.endReplaceGroup()
        return result
    }
}
