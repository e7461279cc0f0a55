// Stands in for the Android part of androidx.compose.ui:ui-text (the desktop jar has none of it):
// PlatformTextStyle(includeFontPadding). Desktop text adds no font padding, so the style is the platform's
// default one either way.
package androidx.compose.ui.text

@Suppress("UNUSED_PARAMETER")
fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle =
    PlatformTextStyle(null as PlatformSpanStyle?, null as PlatformParagraphStyle?)
