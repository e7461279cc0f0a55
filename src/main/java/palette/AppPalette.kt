package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import composebridge.colorOf

/** The app palette's surfaces: the sign-in method buttons' background (ScreenHelpers.SignInMethodButton). */
object AppPalette {
    val buttonSurface: Color = colorOf(ThemeColors.onSurface)
}
