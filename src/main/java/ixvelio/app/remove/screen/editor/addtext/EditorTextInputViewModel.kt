package ixvelio.app.remove.screen.editor.addtext

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import java.io.File

/** The text's alignment, in the order StateCallbackAdapter's text screen case maps to gravity (start, end, centre). */
enum class TextAlign {
    LEFT, RIGHT, CENTER;

    /** As EditorTextStyle.textAlignment holds it (TextLayerView: 1 start, 2 end, else centre). */
    val styleValue: Int get() = when (this) { LEFT -> 1; RIGHT -> 2; CENTER -> 0 }
}

/** What the text screen shows: the style being edited (shadow distance and angle give its offsets). */
data class TextInputUiState(
    val textSize: Float = 32f,
    val textColor: Int = Color.WHITE,
    val strokeColor: Int = 0,
    val shadowColor: Int = 0,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrikethrough: Boolean = false,
    val strokeWidth: Float = 0f,
    val alignment: TextAlign = TextAlign.CENTER,
    val fontPath: String? = null,
    val shadowRadius: Float = 0f,
    val shadowDistance: Float = 0f,
    val shadowAngle: Float = 0f,
    val backgroundKey: String? = null,
    val lineSpacing: Float = 0f,
    val letterSpacing: Float = 0f,
    val opacity: Float = 1f,
) {
    val textAlignment: Int get() = alignment.styleValue
    val shadowOffsetX: Float get() = shadowDistance * Math.cos(Math.toRadians(shadowAngle.toDouble())).toFloat()
    val shadowOffsetY: Float get() = shadowDistance * Math.sin(Math.toRadians(shadowAngle.toDouble())).toFloat()
}

/**
 * The text screen's state (app/di/KoinDefinition.kt id 11 builds it as AddTextViewModel, from the saved state alone):
 * starts from the "text_style" the editor sent; the fonts are the font files the app carries in its assets
 * ("fonts/"), copied where a Typeface can read them.
 */
class EditorTextInputViewModel(val savedState: SavedStateHandle, context: Context = IxveLioApplication.instance) : ViewModel() {
    val uiState = MutableStateFlow(savedState.get<EditorTextStyle>("text_style").let { style ->
        if (style == null) TextInputUiState() else TextInputUiState(
            style.textSize, style.textColor, style.strokeColor, style.shadowColor, style.isBold, style.isItalic,
            style.isUnderline, style.isStrikethrough, style.strokeWidth, TextAlign.entries.firstOrNull { it.styleValue == style.textAlignment } ?: TextAlign.CENTER, style.fontPath,
            style.shadowRadius, Math.hypot(style.shadowOffsetX.toDouble(), style.shadowOffsetY.toDouble()).toFloat(),
            Math.toDegrees(Math.atan2(style.shadowOffsetY.toDouble(), style.shadowOffsetX.toDouble())).toFloat(),
            style.background, style.lineSpacing, style.letterSpacing, style.opacity,
        )
    })

    val fonts: StateFlow<List<String>> = MutableStateFlow(
        (context.assets.list("fonts") ?: emptyArray()).sorted().map { name ->
            File(context.cacheDir, name).also { file ->
                if (!file.exists()) context.assets.open("fonts/$name").use { input -> file.outputStream().use { input.copyTo(it) } }
            }.path
        }
    )

    fun setTextAlignment(alignment: TextAlign) = uiState.update { it.copy(alignment = alignment) }

    /** The text colour row's pick. */
    fun updateColor(color: String) = uiState.update { it.copy(textColor = Color.parseColor(color)) }

    /** The shadow colour row's pick (TextInputCallbacks action 0, which the shadow row's controller gets); null: no shadow. */
    fun setTextColor(color: String?) = uiState.update { it.copy(shadowColor = color?.let(Color::parseColor) ?: 0) }

    /** The stroke colour row's pick; null: no stroke. */
    fun setStrokeColor(color: String?) = uiState.update { it.copy(strokeColor = color?.let(Color::parseColor) ?: 0) }

    fun setFont(fontPath: String) = uiState.update { it.copy(fontPath = fontPath) }

    companion object {
        @JvmStatic
        val colors = listOf("#FFFFFF", "#000000", "#FF3B30", "#FF9500", "#FFCC00", "#34C759", "#007AFF", "#5856D6", "#AF52DE", "#FF2D55")
    }
}
