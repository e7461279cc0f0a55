// Stand-in for Compose UI's R8-renamed Color companion: defaultTint = Color.Unspecified (packed), the
// tint an icon drawn in its own colours takes.
package app.colors

import androidx.compose.ui.graphics.Color

object LongValueHolder {
    @JvmField val defaultTint: Long = Color.Unspecified.value.toLong()
}
