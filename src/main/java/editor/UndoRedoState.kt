package editor

import android.graphics.Rect
import java.util.Stack

/** One undo/redo snapshot of the remove-background main editor: both stacks, the two bitmap paths and the crop. */
data class UndoRedoState(
    val undoStack: Stack<*>,
    val redoStack: Stack<*>,
    val editingBitmapPath: String,
    val maskBitmapPath: String,
    val cropRect: Rect?,
)
