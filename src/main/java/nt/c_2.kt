package nt

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import app.ui.theme.ThemeColors
import composebridge.colorOf

/**
 * The app's Compose theme (R8-renamed; AccountInfoContent wraps the account screen in it): the
 * light color scheme on the app palette. The app has no dark scheme, so [darkTheme] picks nothing.
 */
object c_2 {
    @JvmStatic
    @Composable
    fun a(darkTheme: Boolean = false, content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colorOf(ThemeColors.primary),
                secondary = colorOf(ThemeColors.secondary),
                error = colorOf(ThemeColors.onError),
            ),
            content = content,
        )
    }
}
