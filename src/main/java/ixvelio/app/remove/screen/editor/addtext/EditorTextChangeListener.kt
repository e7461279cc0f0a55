package ixvelio.app.remove.screen.editor.addtext

import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.update

/**
 * The text screen's sliders by [property]: 0 shadow distance, 1 line height, 2 text opacity, 3 letter
 * spacing, 4 stroke opacity, 5 stroke size, 6 shadow opacity, 7 shadow blur, 8 shadow angle.
 */
class EditorTextChangeListener(private val activity: EditorTextInputActivity, private val property: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // A value the screen sets to show the style is already the style's.
        if (!fromUser) return
        activity.viewModel.uiState.update { state ->
            when (property) {
                0 -> state.copy(shadowDistance = value)
                1 -> state.copy(lineSpacing = value)
                2 -> state.copy(opacity = value)
                3 -> state.copy(letterSpacing = value)
                4 -> state.copy(strokeColor = withAlpha(state.strokeColor, value))
                5 -> state.copy(strokeWidth = value)
                6 -> state.copy(shadowColor = withAlpha(state.shadowColor, value))
                7 -> state.copy(shadowRadius = value)
                else -> state.copy(shadowAngle = value)
            }
        }
    }

    private fun withAlpha(color: Int, opacity: Float): Int = (color and 0xFFFFFF) or ((opacity * 255).toInt() shl 24)
}
