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
    val undoStack = java.util.Stack<UndoRedoLayerState>()
    val redoStack = java.util.Stack<UndoRedoLayerState>()

    fun undoStates(): List<UndoRedoLayerState> = undoStack

    /** The step undo would take back next: the latest on the undo stack, or none. */
    fun current(): UndoRedoLayerState? = undoStack.lastOrNull()

    /** The history as it stands, to compare with the one saved last. */
    fun snapshot(): List<UndoRedoLayerState> = undoStack.toList()
}
