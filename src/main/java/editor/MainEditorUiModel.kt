package editor

import android.graphics.Rect

/** What the remove-background main editor shows: the bitmap being edited, its mask and its crop. */
data class MainEditorUiModel(
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val cropRect: Rect? = null,
)
