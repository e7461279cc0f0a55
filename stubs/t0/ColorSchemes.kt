// Stand-in for material3's R8-renamed ColorSchemeKt (t0.i0_2: a = LocalColorScheme, read as MaterialTheme.colorScheme; c = a color of the
// scheme by its ColorSchemeKeyTokens ordinal, packed), the scheme's cached default radio colors (Q) and
// Surface (t0.i3_2.a, hand-lowered: modifier, shape, color, contentColor, tonalElevation, shadowElevation,
// border, content, composer, changed, defaults) and the clickable Surface (t0.i3_2.b, R8's argument order: tonalElevation,
// changed, defaults, color, contentColor, interactionSource, content, modifier, onClick, shape, composer, border, enabled),
// as the app's hand-lowered composables use them.
package t0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.lambdas.j2
import composebridge.colorOf
import composebridge.composeWith
import composebridge.packedColor
import java.util.WeakHashMap

/** material3's colour scheme local (internal to it): read through MaterialTheme.colorScheme with the composer. */
object ColorSchemeLocal

/** consume(LocalColorScheme) */
fun Composer.k(key: ColorSchemeLocal): ColorScheme = composebridge.Lowered.colorScheme(this)

object i0_2 {
    @JvmField val a: ColorSchemeLocal = ColorSchemeLocal

    /** The scheme's color for a key token (ordinals of ColorSchemeKeyTokens the app's callers use). */
    @JvmStatic
    fun c(scheme: ColorScheme, token: Int): Long = packedColor(
        when (token) {
            18 -> scheme.onSurface
            19 -> scheme.onSurfaceVariant
            26 -> scheme.primary
            else -> throw IllegalArgumentException("color token $token")
        }
    )
}

private val radioColors = WeakHashMap<ColorScheme, j2>()

/** ColorScheme's cached default RadioButtonColors. */
var ColorScheme.Q: j2?
    get() = radioColors[this]
    set(value) { radioColors[this] = value }

object i3_2 {
    /** Surface; a set defaults bit (0 modifier, 1 shape, 2 color, 3 content color, 4/5 elevations, 6 border) leaves that argument at Surface's own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else colorOf(color)
        Surface(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor).takeOrElse { LocalContentColor.current } else colorOf(contentColor),
            tonalElevation = if (defaults and 16 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = if (defaults and 32 != 0) 0.dp else shadowElevation.dp,
            border = if (defaults and 64 != 0) null else border,
            content = content as @Composable () -> Unit,
        )
    }

    /** Surface(onClick, ...); a set defaults bit (2 enabled, 5 content color, 6/7 elevations, 9 interaction source) leaves that argument at Surface's own. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        tonalElevation: Float, changed: Int, defaults: Int, color: Long, contentColor: Long,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Any, modifier: Modifier,
        onClick: () -> Unit, shape: Shape, composer: Composer, border: BorderStroke?, enabled: Boolean,
    ) = composeWith(composer) {
        val surfaceColor = colorOf(color)
        Surface(
            onClick = onClick,
            modifier = modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            shape = shape,
            color = surfaceColor,
            contentColor = if (defaults and 32 != 0) contentColorFor(surfaceColor).takeOrElse { LocalContentColor.current } else colorOf(contentColor),
            tonalElevation = if (defaults and 64 != 0) 0.dp else tonalElevation.dp,
            shadowElevation = 0.dp,
            border = border,
            interactionSource = if (defaults and 512 != 0) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }
}

@Composable
private fun androidx.compose.ui.graphics.Color.takeOrElse(block: @Composable () -> androidx.compose.ui.graphics.Color) =
    if (this != androidx.compose.ui.graphics.Color.Unspecified) this else block()
