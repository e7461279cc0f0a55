package ixvelio.app.remove.melvovan.screen.editor.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A text layer's text and style: the add-text dialog's preset styles and what it hands back. */
@Parcelize
data class TextItem(
    val id: String,
    val text: String,
    val textSize: Float,
    val textColor: Int,
    val fontRes: Int = 0,
    val textStyle: Int = 0,
    val backgroundColor: Int = 0,
    val allCaps: Boolean = false,
    val characterSpacing: Float = 0f,
    /** The text's alignment (android.view.Gravity), centred unless the dialog set one. */
    val gravity: Int = android.view.Gravity.CENTER
) : Parcelable {
    /** The font resource, under the name the add-text dialog reads. */
    val font: Int
        get() = fontRes
}
