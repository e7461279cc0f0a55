package editor

import android.graphics.Rect

/**
 * The cut-out editor's look (the app's missing class, written from its callers: CollectUiModelCoroutine hands
 * it to RemoveBackgroundMainEditorFragment.updateUi; the brush tabs set its brushMode, EditorEventHandler kind 3):
 * the brush the mask is refined with, none when null; the bitmap being edited, its mask and its crop.
 */
data class MainEditorUiModel(
    val brushMode: BrushMode? = null,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val cropRect: Rect? = null,
)
