package app.billing

import base.EraseResultStep
import java.util.Stack

/** The remove-object screen's erase history: results done (undo) and results undone (redo). */
class SelectionState {
    val undoStack = Stack<EraseResultStep>()
    val redoStack = Stack<EraseResultStep>()

    fun canUndo() = undoStack.isNotEmpty()

    /** Something was erased and kept: there is a result to save or go back from. */
    fun isLongObject() = undoStack.isNotEmpty()

    fun isTextRemoved() = undoStack.any { it.isText }

    fun isWireRemoved() = undoStack.any { it.isWire }
}
