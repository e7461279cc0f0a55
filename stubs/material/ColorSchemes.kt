// Stand-ins for material3's ColorScheme plumbing under R8's names (kotlin.jvm.internal.m_2's sign-in email field,
// which inlines TextFieldDefaults.colors()): TypographyHolder is the ColorScheme with its cached default text-field
// colors (textFieldColorsCache); ColorSchemes.LOCAL is LocalColorScheme (default: lightColorScheme(), as material3's);
// ColorSchemes.fromToken(scheme, token) is ColorScheme.fromToken. R8 unboxed the ColorSchemeKeyTokens enum to
// ordinal + 1, so the token numbers are 2 = Error, 18 = OnSurface, 19 = OnSurfaceVariant, 26 = Primary,
// 39 = SurfaceContainerHighest (the ones the callers pass).
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

class TypographyHolder(@JvmField val colorScheme: ColorScheme) {
    /** The default text-field colors built once from this scheme (ColorScheme.defaultTextFieldColorsCached). */
    @JvmField var textFieldColorsCache: TextFieldColorsSpec? = null
}

object ColorSchemes {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<TypographyHolder> = staticCompositionLocalOf { TypographyHolder(lightColorScheme()) }

    @JvmStatic
    fun fromToken(holder: TypographyHolder, token: Int): Long {
        val scheme = holder.colorScheme
        val color = when (token) {
            2 -> scheme.error
            18 -> scheme.onSurface
            19 -> scheme.onSurfaceVariant
            26 -> scheme.primary
            39 -> scheme.surfaceContainerHighest
            else -> throw IllegalArgumentException("color token $token")
        }
        return color.value.toLong()
    }
}
