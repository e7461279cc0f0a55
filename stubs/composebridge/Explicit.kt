// Shared by hand-lowered Kotlin callers (the app's lambda classes that hold a composer): Compose's own
// composables under their own names, called with the caller's composer. Each runs the real composable in a
// composable lambda invoked with that composer (the lambda's lowered form takes the composer and the
// changed flags).
package composebridge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** Runs [content] in the composition of [composer]. */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** material3 Icon(painter, contentDescription, modifier, tint); no tint given: LocalContentColor's. */
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color? = null, composer: Composer) =
    composeWith(composer) { androidx.compose.material3.Icon(painter, contentDescription, modifier, tint ?: LocalContentColor.current) }

/** foundation Box(modifier, contentAlignment) { content } */
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, composer: Composer, content: @Composable BoxScope.() -> Unit) =
    composeWith(composer) { androidx.compose.foundation.layout.Box(modifier, contentAlignment, content = content) }
