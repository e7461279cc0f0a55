// Stand-in for Compose UI text's R8-renamed TextStyle (q2.j0_2): the real type; j0_2(...) builds one the way
// the app's R8-shortened constructor call does, j0_2.b(...) copies one (TextStyle.copy). Colors and text
// units arrive packed; `mask` bits mark arguments left at their default, in TextStyle's parameter order
// (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight).
@file:JvmName("TextStyles")

package q2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import composebridge.colorOf
import composebridge.textAlignOf
import composebridge.textUnitOf
import androidx.compose.ui.graphics.Color

typealias j0_2 = TextStyle

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

fun j0_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    mask: Int,
): TextStyle = TextStyle(
    color = if (mask.isDefault(0)) Color.Unspecified else colorOf(color),
    fontSize = if (mask.isDefault(1)) TextUnit.Unspecified else textUnitOf(fontSize),
    fontWeight = if (mask.isDefault(2)) null else fontWeight,
    fontFamily = if (mask.isDefault(5)) null else fontFamily,
    letterSpacing = if (mask.isDefault(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
    textAlign = if (mask.isDefault(15)) TextAlign.Unspecified else textAlignOf(textAlign),
    lineHeight = if (mask.isDefault(17)) TextUnit.Unspecified else textUnitOf(lineHeight),
)

/**
 * TextStyle.copy: the arguments whose mask bit is clear replace the style's own (bit 0 color, 1 fontSize,
 * 2 fontWeight, 12 textDecoration, the sixth argument); the callers leave every other one at its default.
 */
fun TextStyle.Companion.b(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    unused3: Any?,
    unused4: Long,
    unused5: Any?,
    unused6: Int,
    unused7: Long,
    unused8: Any?,
    unused9: Any?,
    mask: Int,
): TextStyle {
    require((mask or 0x1007) and 0xFFFFFF == 0xFFFFFF) { "TextStyle.copy: only color, fontSize, fontWeight and textDecoration are handed on" }
    return style.copy(
        color = if (mask.isDefault(0)) style.color else colorOf(color),
        fontSize = if (mask.isDefault(1)) style.fontSize else textUnitOf(fontSize),
        fontWeight = if (mask.isDefault(2)) style.fontWeight else fontWeight,
        textDecoration = if (mask.isDefault(12)) style.textDecoration else unused5 as androidx.compose.ui.text.style.TextDecoration?,
    )
}
