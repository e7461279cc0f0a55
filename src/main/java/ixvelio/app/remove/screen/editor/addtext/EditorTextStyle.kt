package ixvelio.app.remove.screen.editor.addtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a text on the editor's photo looks, as the text screen returns it ("text_style"): its id (the
 * text layer it belongs to; a new style gets a fresh one), size, colours, style flags, stroke,
 * alignment, font, shadow, background, spacing and opacity.
 */
@Parcelize
data class EditorTextStyle(
    val id: String = java.util.UUID.randomUUID().toString(),
    val textSize: Float = 32f,
    val textColor: Int = 0xFFFFFFFF.toInt(),
    val strokeColor: Int = 0,
    val shadowColor: Int = 0,
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val isStrikethrough: Boolean = false,
    val strokeWidth: Float = 0f,
    val textAlignment: Int = 0,
    val fontPath: String? = null,
    val shadowRadius: Float = 0f,
    val shadowOffsetX: Float = 0f,
    val shadowOffsetY: Float = 0f,
    val background: String? = null,
    val lineSpacing: Float = 0f,
    val letterSpacing: Float = 0f,
    val opacity: Float = 1f,
) : Parcelable
