// Shared by the Compose stand-ins: hand-lowered callers pass Compose's value classes in their packed JVM
// form (Color as its ULong bits, TextUnit as unit type in the high word and the Float bits in the low
// word, as androidx.compose.ui.unit.TextUnit packs them); these turn them back into the real types.
@file:JvmName("Packed")

package composebridge

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

private const val UNIT_TYPE_MASK = 0xFFL shl 32
private const val UNIT_TYPE_SP = 0x01L shl 32
private const val UNIT_TYPE_EM = 0x02L shl 32

fun colorOf(packed: Long): Color = Color(packed.toULong())

fun packedColor(color: Color): Long = color.value.toLong()

fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and UNIT_TYPE_MASK) {
        UNIT_TYPE_SP -> value.sp
        UNIT_TYPE_EM -> value.em
        else -> TextUnit.Unspecified
    }
}

fun packedSp(value: Float): Long = UNIT_TYPE_SP or (value.toRawBits().toLong() and 0xFFFFFFFFL)

/** TextUnit.Unspecified: unit type 0 (with NaN). */
const val UNSPECIFIED_TEXT_UNIT: Long = 0x7FC00000L

fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

/** TextAlign as Java code builds it (new TextAlign(value)): the boxed value, for Java callers. */
fun textAlignBoxed(value: Int): TextAlign? = textAlignOf(value)

fun textOverflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
