// Stand-in for an R8-merged helper class (widgets.UiKit): requireThat = Guava's Preconditions.checkArgument(
// condition, message) (the message first), surfaceColors = material3's CardDefaults.cardColors(containerColor)
// (packed color), surfaceElevation = CardDefaults.cardElevation(defaultElevation) as its $default form
// (the mask leaves the pressed/focused/hovered/dragged/disabled elevations at the filled card's defaults).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package widgets

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import composebridge.colorOf

object UiKit {
    @JvmStatic
    fun requireThat(message: Any?, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message.toString())
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun surfaceColors(containerColor: Long, composer: Composer, changed: Int): CardColors {
        val colors: @Composable () -> CardColors = { CardDefaults.cardColors(containerColor = colorOf(containerColor)) }
        return (colors as (Composer, Int) -> CardColors).invoke(composer, 0)
    }

    @JvmStatic
    fun surfaceElevation(defaultElevation: Int, mask: Int): CardElevation =
        CardElevation(
            defaultElevation = defaultElevation.dp,
            pressedElevation = 0.dp,
            focusedElevation = 0.dp,
            hoveredElevation = 1.dp,
            draggedElevation = 6.dp,
            disabledElevation = 0.dp,
        )
}
