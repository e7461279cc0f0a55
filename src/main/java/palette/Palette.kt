package palette

import app.ui.theme.ThemeColors

/** The sign-in screens' colors, from the app palette (ThemeColors): labels in the dark text color, links and buttons in primary. */
object Palette {
    @JvmField val text: Long = ThemeColors.accent
    @JvmField val primary: Long = ThemeColors.primary
}
