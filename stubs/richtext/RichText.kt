// Stand-ins for Compose UI text's R8-renamed AnnotatedString parts (richtext): RichText = AnnotatedString
// (ranges its annotations), RichRange = AnnotatedString.Range (item/start/end as R8's getters), LinkMark =
// LinkAnnotation, RichTextBuilder = AnnotatedString.Builder (build = toAnnotatedString), RichStyle = SpanStyle's $default constructor
// (colors and text units packed as Longs, the mask's bits leaving parameters at their defaults), RangeMath.intersects.
package richtext

import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import composebridge.UNSPECIFIED_TEXT_UNIT
import composebridge.colorOf
import composebridge.textUnitOf

typealias RichText = AnnotatedString
typealias RichRange = AnnotatedString.Range<*>
typealias LinkMark = LinkAnnotation
typealias RichTextBuilder = AnnotatedString.Builder

/** every annotation range (span, paragraph and string annotations), null when there are none */
val AnnotatedString.ranges: List<AnnotatedString.Range<*>>?
    get() = (spanStyles + paragraphStyles + getStringAnnotations(0, length) +
        getLinkAnnotations(0, length)).ifEmpty { null }

/** AnnotatedString.Builder.toAnnotatedString */
fun AnnotatedString.Builder.build(): AnnotatedString = toAnnotatedString()

fun AnnotatedString.Range<*>.item(): Any? = item

fun AnnotatedString.Range<*>.start(): Int = start

fun AnnotatedString.Range<*>.end(): Int = end

object RangeMath {
    /** whether [lStart, lEnd) and [rStart, rEnd) overlap; an empty range counts where the other contains it */
    @JvmStatic
    fun intersects(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean =
        maxOf(lStart, rStart) < minOf(lEnd, rEnd) || contains(lStart, lEnd, rStart, rEnd) || contains(rStart, rEnd, lStart, lEnd)

    private fun contains(baseStart: Int, baseEnd: Int, targetStart: Int, targetEnd: Int): Boolean =
        (baseStart <= targetStart && targetEnd <= baseEnd) &&
            (baseEnd != targetEnd || (targetStart == targetEnd) == (baseStart == baseEnd))
}

private const val UNSPECIFIED_COLOR = 16L

@Suppress("FunctionName")
fun RichStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
): SpanStyle {
    fun default(bit: Int) = mask and (1 shl bit) != 0
    return SpanStyle(
        color = colorOf(if (default(0)) UNSPECIFIED_COLOR else color),
        fontSize = textUnitOf(if (default(1)) UNSPECIFIED_TEXT_UNIT else fontSize),
        fontWeight = if (default(2)) null else fontWeight,
        fontStyle = if (default(3)) null else fontStyle,
        fontSynthesis = if (default(4)) null else fontSynthesis,
        fontFamily = if (default(5)) null else fontFamily,
        fontFeatureSettings = if (default(6)) null else fontFeatureSettings,
        letterSpacing = textUnitOf(if (default(7)) UNSPECIFIED_TEXT_UNIT else letterSpacing),
        baselineShift = if (default(8)) null else baselineShift,
        textGeometricTransform = if (default(9)) null else textGeometricTransform,
        localeList = if (default(10)) null else localeList,
        background = colorOf(if (default(11)) UNSPECIFIED_COLOR else background),
        textDecoration = if (default(12)) null else textDecoration,
        shadow = if (default(13)) null else shadow,
    )
}
