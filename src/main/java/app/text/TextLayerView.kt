/*
 * Applies an EditorTextStyle to a TextView. setText records the style, then sets text, sp size,
 * colour, typeface, underline and strike-through, shadow, alignment, letter spacing and opacity,
 * so each call overwrites what an earlier style set.
 */
package app.text

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle

/** A text on the editor's photo, drawn as its style (editorTextStyle) says. */
class TextLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var editorTextStyle: EditorTextStyle? = null
        private set

    fun setText(text: String, style: EditorTextStyle) {
        editorTextStyle = style
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSize)
        setTextColor(style.textColor)
        val typefaceStyle = (if (style.isBold) Typeface.BOLD else 0) or (if (style.isItalic) Typeface.ITALIC else 0)
        // A font file that fails to load falls back to the view's current typeface, with the bold
        // and italic flags still requested.
        setTypeface(style.fontPath?.let { runCatching { Typeface.createFromFile(it) }.getOrNull() } ?: Typeface.create(typeface, Typeface.NORMAL), typefaceStyle)
        // Only the underline and strike-through bits are cleared and re-set; other paint flags
        // stay as they were.
        paintFlags = (paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()) or
            (if (style.isUnderline) Paint.UNDERLINE_TEXT_FLAG else 0) or (if (style.isStrikethrough) Paint.STRIKE_THRU_TEXT_FLAG else 0)
        // A zero shadow colour clears any shadow left by an earlier style.
        if (style.shadowColor != 0) setShadowLayer(style.shadowRadius, style.shadowOffsetX, style.shadowOffsetY, style.shadowColor) else setShadowLayer(0f, 0f, 0f, 0)
        // Alignment 1 is start, 2 is end, and any other value centres the text.
        gravity = when (style.textAlignment) {
            1 -> Gravity.START
            2 -> Gravity.END
            else -> Gravity.CENTER
        }
        letterSpacing = style.letterSpacing
        alpha = style.opacity
    }
}
