package editor

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.Stack

/**
 * One undo/redo snapshot of the remove-background main editor: both stacks, the two bitmap paths and the crop,
 * and the mask to show (MelvoVanRemoveBackgroundMainEditorActivity.applySnapshot restores it).
 */
data class UndoRedoState @JvmOverloads constructor(
    val undoStack: Stack<*>,
    val redoStack: Stack<*>,
    val editingBitmapPath: String,
    val maskBitmapPath: String,
    val cropRect: Rect?,
    val maskBitmap: Bitmap? = null,
)
