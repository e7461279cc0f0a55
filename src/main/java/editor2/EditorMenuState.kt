package editor2

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import uw.EditorMenuItem

/**
 * A layer edit in the layer editor's history (toMenuState builds it): the layer after the edit, what
 * was done, its slot in the layer list (-1 for the background) and the layer before it.
 */
data class EditorMenuState(
    val item: EditorMenuItem,
    val action: Action,
    val index: Int?,
    val previousItem: EditorMenuItem?,
) : UndoRedoLayerState {
    /** What a layer edit did (its order is the one app.editor.layer.EditorClickHandler's undo and redo go by). */
    enum class Action { ADD, REMOVE, UPDATE, TRANSFORM, VISIBILITY, LOCK_UNLOCK }
}
