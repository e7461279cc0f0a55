package undoredo

import app.editor.collector.UndoRedoState

/**
 * A history of the collage's states (PhotoCollageViewModel): push records one (dropping what could be redone), undo steps back to the previous one,
 * redo forward again. Undoing the first state pushed gives null (the screen's starting state); at most
 * [limit] x 10 states are kept.
 */
class UndoRedoWrapper(private val limit: Int) {
    private val undo = ArrayDeque<UndoRedoState>()
    private val redo = ArrayDeque<UndoRedoState>()

    fun push(state: UndoRedoState) {
        undo.addLast(state)
        redo.clear()
        while (undo.size > limit * 10) undo.removeFirst()
    }

    /** The state shown now (the last one pushed or stepped to), null if none. */
    fun current(): UndoRedoState? = undo.lastOrNull()

    fun canUndo(): Boolean = undo.isNotEmpty()

    fun canRedo(): Boolean = redo.isNotEmpty()

    /** Steps back: the state to show, null for the starting state. */
    fun undo(): UndoRedoState? {
        if (canUndo()) redo.addLast(undo.removeLast())
        return undo.lastOrNull()
    }

    fun redo(): UndoRedoState? {
        val state = redo.removeLastOrNull() ?: return null
        undo.addLast(state)
        return state
    }

    fun clear() {
        undo.clear()
        redo.clear()
    }
}
