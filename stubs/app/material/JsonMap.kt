// Stand-in for material3's R8-renamed IconKt: icon(painter, contentDescription, modifier, tint
// (packed colour; Unspecified = untinted), composer, changed, defaults) = Icon(...).
package app.material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import composebridge.composeWith

object JsonMap {
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}
