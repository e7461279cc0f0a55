// Stand-in for Compose foundation's R8-renamed ImageKt: a(painter, contentDescription, modifier, alignment,
// contentScale, alpha, colorFilter, composer, changed, defaults) = Image(...); defaults bits 0x4..0x40 leave
// modifier, alignment, contentScale, alpha and colorFilter at Image's defaults.
package font

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import composebridge.composeWith

object d0_2 {
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        androidx.compose.foundation.Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
            if (defaults and 0x20 != 0) 1f else alpha, colorFilter,
        )
    }
}
