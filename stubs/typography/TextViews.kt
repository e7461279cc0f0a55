// Stand-ins for material3's R8-renamed Text composables and typography (typography): TextViews.plain / annotated
// = Text(String / AnnotatedString, ...) as R8 left them (the lowered changed flags and the defaults mask, whose
// bit i leaves parameter i at its default), TypeLocals.local = LocalTypography, TypeScale = Typography with
// body = bodyMedium.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package typography

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import composebridge.UNSPECIFIED_TEXT_UNIT
import composebridge.colorOf
import composebridge.composeWith
import composebridge.textOverflowOf
import composebridge.textUnitOf

typealias TypeScale = Typography

/** Typography.bodyMedium */
val Typography.body: TextStyle get() = bodyMedium

object TypeLocals {
    @JvmField val local: ProvidableCompositionLocal<Typography> = LocalTypography
}

object TextViews {
    private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

    /**
     * Unlike material3's Text(String), the text is wrapped in an AnnotatedString and drawn through
     * annotated, so it follows annotated's handling.
     */
    @JvmStatic
    fun plain(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = annotated(
        AnnotatedString(text), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, null, onTextLayout, style, composer, changed, changed1,
        (defaults and 0x7FFF) or ((defaults and 0x18000) shl 1) or 0x8000,
    )

    /**
     * Unlike material3's Text, this stub never passes inlineContent on and ignores changed and
     * changed1; style is always passed as given, so a set defaults bit 17 does not fall back to
     * LocalTextStyle.current as material3 does.
     */
    @JvmStatic
    fun annotated(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        androidx.compose.material3.Text(
            text,
            modifier = if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
            color = colorOf(if (defaults.isDefault(2)) 16L else color),
            fontSize = textUnitOf(if (defaults.isDefault(3)) UNSPECIFIED_TEXT_UNIT else fontSize),
            fontStyle = if (defaults.isDefault(4)) null else fontStyle,
            fontWeight = if (defaults.isDefault(5)) null else fontWeight,
            fontFamily = if (defaults.isDefault(6)) null else fontFamily,
            letterSpacing = textUnitOf(if (defaults.isDefault(7)) UNSPECIFIED_TEXT_UNIT else letterSpacing),
            textDecoration = if (defaults.isDefault(8)) null else textDecoration,
            textAlign = if (defaults.isDefault(9) || textAlign == null) TextAlign.Unspecified else textAlign,
            lineHeight = textUnitOf(if (defaults.isDefault(10)) UNSPECIFIED_TEXT_UNIT else lineHeight),
            overflow = textOverflowOf(if (defaults.isDefault(11)) 1 else overflow),
            softWrap = if (defaults.isDefault(12)) true else softWrap,
            maxLines = if (defaults.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(14)) 1 else minLines,
            onTextLayout = if (defaults.isDefault(16)) ({}) else onTextLayout ?: {},
            style = style,
        )
    }
}
