package palette

import app.ui.theme.ThemeColors

/** The sign-in screens' colors, from the app palette (ThemeColors): labels in the dark text color. */
object Palette {
    @JvmField val text: Long = ThemeColors.accent
}
