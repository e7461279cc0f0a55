package ixvelio.app.remove.screen.editor.addtext

import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity

/**
 * Shows [state] on the text field and marks the chosen alignment and styles. Cut to build early: the tree
 * has this as StateCallbackAdapter case 23 (updateTextInputUi), which compiles but keeps that case cut: its
 * state names differ (font, outline*, lineHeightPercent, percentages) and it calls FontLoader.
 */
fun EditorTextInputActivity.updateUi(state: TextInputUiState) {
    binding.edtText.apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, state.textSize)
        setTextColor(state.textColor)
        strokeColor = state.strokeColor
        strokeWidth = state.strokeWidth
        val style = (if (state.isBold) Typeface.BOLD else 0) or (if (state.isItalic) Typeface.ITALIC else 0)
        setTypeface(state.fontPath?.let { runCatching { Typeface.createFromFile(it) }.getOrNull() } ?: Typeface.DEFAULT, style)
        paintFlags = (paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()) or
            (if (state.isUnderline) Paint.UNDERLINE_TEXT_FLAG else 0) or (if (state.isStrikethrough) Paint.STRIKE_THRU_TEXT_FLAG else 0)
        setShadowLayer(state.shadowRadius, state.shadowOffsetX, state.shadowOffsetY, state.shadowColor)
        gravity = when (state.alignment) {
            TextAlign.LEFT -> Gravity.START or Gravity.CENTER_VERTICAL
            TextAlign.RIGHT -> Gravity.END or Gravity.CENTER_VERTICAL
            TextAlign.CENTER -> Gravity.CENTER
        }
        letterSpacing = state.letterSpacing
        setLineSpacing(state.lineSpacing, 1f)
        alpha = state.opacity
        invalidate()
    }
    binding.alignLeft.isSelected = state.alignment == TextAlign.LEFT
    binding.alignCenter.isSelected = state.alignment == TextAlign.CENTER
    binding.alignRight.isSelected = state.alignment == TextAlign.RIGHT
    binding.textBold.isSelected = state.isBold
    binding.textItalic.isSelected = state.isItalic
    binding.textUnderLine.isSelected = state.isUnderline
    binding.textStrikeThrough.isSelected = state.isStrikethrough
    // The sliders follow the style (a value set here is not from the user and changes nothing).
    binding.textOpacitySlider.value = state.opacity
    binding.lineHeightSlider.value = state.lineSpacing
    binding.spacingSlider.value = state.letterSpacing
    binding.strokeSizeSlider.value = state.strokeWidth
    binding.strokeOpacitySlider.value = (state.strokeColor ushr 24) / 255f
    binding.shadowOpacitySlider.value = (state.shadowColor ushr 24) / 255f
    binding.shadowBlurSlider.value = state.shadowRadius
    binding.shadowAngleSlider.value = state.shadowAngle
    binding.shadowDistanceSlider.value = state.shadowDistance
}
