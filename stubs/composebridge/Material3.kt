// Shared by the material3 stand-ins (t0.n4, t0.z0_2, ...): the material3 composables whose JVM names are
// mangled (value-class parameters) with the packed parameters the app's hand-lowered callers pass; Java
// stand-ins call these plugin-built functions with the caller's composer, changed flags and default mask,
// which line up with the real composable's parameters one for one.
@file:JvmName("Material3")

package composebridge

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.graphics.Color

/** material3 Text(String, ...) (JvmName: TextAlign? would mangle the name) */
@JvmName("Text")
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = packedColor(Color.Unspecified),
    fontSize: Long = UNSPECIFIED_TEXT_UNIT,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = UNSPECIFIED_TEXT_UNIT,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: Long = UNSPECIFIED_TEXT_UNIT,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    androidx.compose.material3.Text(
        text = text,
        modifier = modifier,
        color = colorOf(color),
        fontSize = textUnitOf(fontSize),
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textUnitOf(letterSpacing),
        textDecoration = textDecoration,
        textAlign = textAlign ?: TextAlign.Unspecified,
        lineHeight = textUnitOf(lineHeight),
        overflow = textOverflowOf(overflow),
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
    )
}

/** material3 Icon(Painter, contentDescription, modifier, tint) */
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = packedColor(LocalContentColor.current),
) {
    Icon(painter, contentDescription, modifier, colorOf(tint))
}
