// Stand-in for an R8-renamed color holder (themecolors.BaseColors): track, the light grey a progress ring's
// unfilled track is drawn in (packed as Compose passes colors).
package themecolors

import androidx.compose.ui.graphics.Color

object BaseColors {
    @JvmField val track: Long = Color(0xFFE0E0E0).value.toLong()
}
