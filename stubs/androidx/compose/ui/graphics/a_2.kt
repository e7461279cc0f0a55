// Stand-in for Compose UI's R8-renamed GraphicsLayerModifierKt: b = Modifier.graphicsLayer's $default form as
// R8 left it, with the five leading parameters (scaleX, scaleY, alpha, translationX, translationY), shape and
// clip; a set bit i of mask takes parameter i's default (the bits count graphicsLayer's own parameters).
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(
        modifier: Modifier,
        scaleX: Float,
        scaleY: Float,
        alpha: Float,
        translationX: Float,
        translationY: Float,
        shape: Shape?,
        clip: Boolean,
        mask: Int,
    ): Modifier {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        return modifier.graphicsLayer(
            scaleX = if (given(0)) scaleX else 1f,
            scaleY = if (given(1)) scaleY else 1f,
            alpha = if (given(2)) alpha else 1f,
            translationX = if (given(3)) translationX else 0f,
            translationY = if (given(4)) translationY else 0f,
            shape = if (given(11) && shape != null) shape else RectangleShape,
            clip = if (given(12)) clip else false,
        )
    }
}
