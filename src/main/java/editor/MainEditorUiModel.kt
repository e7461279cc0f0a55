package editor

/**
 * The cut-out editor's look (the app's missing class, written from its callers: CollectUiModelCoroutine hands
 * it to RemoveBackgroundMainEditorFragment.updateUi; the brush tabs set its brushMode, EditorEventHandler kind 3):
 * the brush the mask is refined with, none when null.
 */
data class MainEditorUiModel(
    val brushMode: BrushMode? = null,
)
