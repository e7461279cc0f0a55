package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import composebridge.colorOf

/**
 * The account screen's colors, from the app palette (ThemeColors): trailing row icons in the mid grey.
 */
object AccountPalette {
    val iconTint: Color = colorOf(ThemeColors.scrim)
    val secondaryText: Color = colorOf(ThemeColors.surface)
}
