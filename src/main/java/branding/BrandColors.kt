package branding

import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import composebridge.colorOf

/** The brand's colours on the sign-in screen (ScreenHelpers.SocialSignInContent): the app name and the terms link. */
object BrandColors {
    val brand: Color = colorOf(ThemeColors.primary)
    val link: Color = colorOf(ThemeColors.primary)
}
