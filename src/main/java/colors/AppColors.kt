package colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import composebridge.colorOf

/**
 * The account screen's text colors, from the app palette (ThemeColors): primary text in the dark
 * text color.
 */
object AppColors {
    val textPrimary: Color = colorOf(ThemeColors.accent)
}
