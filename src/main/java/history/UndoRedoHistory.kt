package history

import editor.UndoRedoState
import java.util.Stack

/**
 * The editor's undo/redo history of snapshots, of the given kind (editor2.EditorViewModel makes kind 1): undo
 * hands back the snapshot before [current] (keeping [current] for redo), redo the other way; null when there is
 * none.
 */
class UndoRedoHistory(val kind: Int) {
    private val undoStates = Stack<UndoRedoState>()
    private val redoStates = Stack<UndoRedoState>()

    fun push(state: UndoRedoState) {
        undoStates.push(state)
        redoStates.clear()
    }

    fun undo(current: UndoRedoState): UndoRedoState? {
        if (undoStates.isEmpty()) return null
        redoStates.push(current)
        return undoStates.pop()
    }

    fun redo(current: UndoRedoState): UndoRedoState? {
        if (redoStates.isEmpty()) return null
        undoStates.push(current)
        return redoStates.pop()
    }

    fun hasUndoStates(): Boolean = undoStates.isNotEmpty()

    fun hasRedoStates(): Boolean = redoStates.isNotEmpty()

    fun hasHistory(): Boolean = hasUndoStates() || hasRedoStates()
}
