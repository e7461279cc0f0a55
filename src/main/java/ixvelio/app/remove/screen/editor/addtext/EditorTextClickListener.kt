/*
 * Handles taps on the text editor's formatting and confirm controls, with one listener per control
 * and its action code choosing the effect. Codes 0 to 2 set left, right or center alignment
 * through the view model. Codes 3 to 5, and any code not listed, flip bold, italic, underline or
 * strikethrough in the UI state. Code 6 returns the result and closes the screen. Each toggle
 * reads the current flag from uiState.value and writes its negation with update, so one tap turns
 * a flag on and the next tap turns it off.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.app.Activity
import android.content.Intent
import android.view.View
import kotlinx.coroutines.flow.update

class EditorTextClickListener(private val activity: EditorTextInputActivity, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.viewModel.setTextAlignment(TextAlign.LEFT)
            1 -> activity.viewModel.setTextAlignment(TextAlign.RIGHT)
            2 -> activity.viewModel.setTextAlignment(TextAlign.CENTER)
            3 -> {
                val isBold = !activity.viewModel.uiState.value.isBold
                activity.viewModel.uiState.update { state -> state.copy(isBold = isBold) }
            }
            4 -> {
                val isItalic = !activity.viewModel.uiState.value.isItalic
                activity.viewModel.uiState.update { state -> state.copy(isItalic = isItalic) }
            }
            5 -> {
                val isUnderline = !activity.viewModel.uiState.value.isUnderline
                activity.viewModel.uiState.update { state -> state.copy(isUnderline = isUnderline) }
            }

            6 -> {
                // Confirm builds the result from the edit field's text and a style copied from the
                // one kept in the saved state under "text_style". requireNotNull throws
                // IllegalArgumentException when that entry is missing, so the screen must be
                // started with it.
                val text = activity.binding.edtText.text.toString()
                val savedStyle =
                    requireNotNull(activity.viewModel.savedState.get<EditorTextStyle>("text_style"))
                val currentState = activity.viewModel.uiState.value
                // Keeps only the id of the saved style, everything else comes from the UI state
                val newStyle = savedStyle.copy(
                    textSize = currentState.textSize,
                    textColor = currentState.textColor,
                    strokeColor = currentState.strokeColor,
                    shadowColor = currentState.shadowColor,
                    isBold = currentState.isBold,
                    isItalic = currentState.isItalic,
                    isUnderline = currentState.isUnderline,
                    isStrikethrough = currentState.isStrikethrough,
                    strokeWidth = currentState.strokeWidth,
                    textAlignment = currentState.textAlignment,
                    fontPath = currentState.fontPath,
                    shadowRadius = currentState.shadowRadius,
                    shadowOffsetX = currentState.shadowOffsetX,
                    shadowOffsetY = currentState.shadowOffsetY,
                    background = currentState.backgroundKey,
                    lineSpacing = currentState.lineSpacing,
                    letterSpacing = currentState.letterSpacing,
                    opacity = currentState.opacity,
                )
                // The caller receives RESULT_OK with the plain text under "text_value" and the
                // merged style under "text_style" before finish closes the screen.
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("text_value", text)
                    putExtra("text_style", newStyle)
                })
                activity.finish()
            }

            else -> {
                // Any action outside 0 to 6, such as 7, toggles strikethrough.
                val isStrikethrough = !activity.viewModel.uiState.value.isStrikethrough
                activity.viewModel.uiState.update { state ->
                    state.copy(
                        isStrikethrough = isStrikethrough
                    )
                }
            }
        }
    }

}
