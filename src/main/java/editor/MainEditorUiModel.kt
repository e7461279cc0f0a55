package editor

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The cut-out editor's look (the app's missing class, written from its callers: CollectUiModelCoroutine hands
 * it to RemoveBackgroundMainEditorFragment.updateUi; the brush tabs set its brushMode, EditorEventHandler kinds 3
 * and 4; MelvoVanRemoveBackgroundMainEditorActivity selects the tab of its brushMode and fills the bitmaps): the
 * brush the mask is refined with (erase, the first tab, at first), the photo and its mask with their files, and
 * the crop.
 */
data class MainEditorUiModel(
    val brushMode: BrushMode = BrushMode.ERASE,
    val editingBitmapPath: String? = null,
    val maskBitmapPath: String? = null,
    val cropRect: Rect? = null,
    val originBitmap: Bitmap? = null,
    val maskBitmap: Bitmap? = null,
)
