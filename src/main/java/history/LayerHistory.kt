package history

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import uw.EditorMenuItem
import editor2.EditorMenuState
import editor2.toMenuState

/** What a layer edit did, as the layer editor's history records it. */
typealias EditorAction = EditorMenuState.Action

/** A history entry: the layer after the edit, the action, the layer before it and the list slot it had (editor2.toMenuState). */
fun undoRedoState(item: EditorMenuItem?, action: EditorAction, oldItem: EditorMenuItem? = null, index: Int? = null): UndoRedoLayerState =
    (item as EditorMenuItem).toMenuState(action, oldItem, index)

/** The layer editor's undo and redo stacks (the last element is the latest). */
class LayerHistory {
    val undoStack = ArrayList<UndoRedoLayerState>()
    val redoStack = ArrayList<UndoRedoLayerState>()

    fun undoStates(): List<UndoRedoLayerState> = undoStack

    /** The history as it stands, to compare with the one saved last. */
    fun snapshot(): List<UndoRedoLayerState> = undoStack.toList()
}
