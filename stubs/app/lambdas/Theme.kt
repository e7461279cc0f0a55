// Stand-in for material3's R8-renamed theme pieces as the app's theme (app.ui.theme) builds them:
// Typography's 15-style constructor (u4_2(...)), Shapes' R8-shortened constructor (x2_2(small, medium,
// large, mask)) and ColorSchemeKt (i0_2.e = lightColorScheme with the seven colors the app sets).
@file:JvmName("Theme")

package app.lambdas

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composebridge.colorOf

typealias x2_2 = Shapes

/** The 15-style Typography constructor, for Java callers (Kotlin calls it through the u4_2 typealias). */
@JvmName("u4_2")
fun newTypography(
    displayLarge: TextStyle, displayMedium: TextStyle, displaySmall: TextStyle,
    headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
    titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle,
    bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle,
    labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle,
): Typography = Typography(
    displayLarge = displayLarge, displayMedium = displayMedium, displaySmall = displaySmall,
    headlineLarge = headlineLarge, headlineMedium = headlineMedium, headlineSmall = headlineSmall,
    titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
    bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall,
    labelLarge = labelLarge, labelMedium = labelMedium, labelSmall = labelSmall,
)

/** Shapes(small, medium, large); mask bits 1..3 leave them at material3's defaults. */
fun x2_2(small: CornerBasedShape, medium: CornerBasedShape, large: CornerBasedShape, mask: Int): Shapes {
    val defaults = Shapes()
    return Shapes(
        small = if (mask and 2 != 0) defaults.small else small,
        medium = if (mask and 4 != 0) defaults.medium else medium,
        large = if (mask and 8 != 0) defaults.large else large,
    )
}

object i0_2 {
    /**
     * lightColorScheme(primary, onPrimary, background, onBackground, surface, onSurface, surfaceTint) with
     * colors packed; a set mask bit (in lightColorScheme's parameter order: 0, 1, 13, 14, 15, 16, 19) leaves
     * that color at its default.
     */
    @JvmStatic
    fun e(
        primary: Long, onPrimary: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceTint: Long, mask: Int,
    ): ColorScheme {
        val defaults = lightColorScheme()
        fun pick(bit: Int, packed: Long, default: Color) = if (mask and (1 shl bit) != 0) default else colorOf(packed)
        return lightColorScheme(
            primary = pick(0, primary, defaults.primary),
            onPrimary = pick(1, onPrimary, defaults.onPrimary),
            background = pick(13, background, defaults.background),
            onBackground = pick(14, onBackground, defaults.onBackground),
            surface = pick(15, surface, defaults.surface),
            onSurface = pick(16, onSurface, defaults.onSurface),
            surfaceTint = pick(19, surfaceTint, defaults.surfaceTint),
        )
    }
}
