// Stand-in for foundation's ClickableText under a renamed name (m_2.e, the sign-in screen's terms line):
// parameters as the hand-lowered caller passes them (composer and changed word last; R8 dropped the default
// mask, so softWrap, overflow, maxLines and onTextLayout arrive as placeholders false/0/0/null and take
// ClickableText's defaults), handed on to ClickableText.
@file:Suppress("DEPRECATION")
@file:JvmName("ClickableText")

package textfoundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import composebridge.textOverflowOf

@Composable
fun show(
    text: AnnotatedString,
    modifier: Modifier?,
    style: TextStyle?,
    softWrap: Boolean,
    overflow: Int,
    maxLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    onClick: (Int) -> Unit,
) {
    androidx.compose.foundation.text.ClickableText(
        text = text,
        modifier = modifier ?: Modifier,
        style = style ?: TextStyle.Default,
        softWrap = true,
        overflow = textOverflowOf(if (overflow == 0) 1 else overflow),
        maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
        onTextLayout = onTextLayout ?: {},
        onClick = onClick,
    )
}
