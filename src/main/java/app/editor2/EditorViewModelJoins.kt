package app.editor2

import android.graphics.Bitmap
import app.home2.ResultUnwrapper
import editor.BrushMode
import editor.EditorCommand
import editor.UndoRedoState
import java.util.Stack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

// The cut-out editor's view model members its screen (MelvoVanRemoveBackgroundMainEditorActivity) calls, missing from
// the given EditorViewModel: the strokes' masks are on undoStack (the one shown on top) and redoStack; a step shows
// its mask through an ApplySnapshot command; with no stroke to step, the snapshot history steps.

@Suppress("UNCHECKED_CAST")
fun EditorViewModel.undo() {
    val undo = undoStack as Stack<Any?>
    val redo = redoStack as Stack<Any?>
    if (undo.size > 1) {
        redo.push(undo.pop())
        showMask(undo.peek() as Bitmap)
    } else {
        historyManager.undo(snapshot(true))?.let { commandFlow.tryEmit(EditorCommand.ApplySnapshot(it)) }
    }
}

@Suppress("UNCHECKED_CAST")
fun EditorViewModel.redo() {
    val undo = undoStack as Stack<Any?>
    val redo = redoStack as Stack<Any?>
    if (redo.isNotEmpty()) {
        val mask = redo.pop()
        undo.push(mask)
        showMask(mask as Bitmap)
    } else {
        historyManager.redo(snapshot(false))?.let { commandFlow.tryEmit(EditorCommand.ApplySnapshot(it)) }
    }
}

private fun EditorViewModel.showMask(mask: Bitmap) {
    val state = editorState.value
    commandFlow.tryEmit(
        EditorCommand.ApplySnapshot(
            UndoRedoState(undoStack, redoStack, state.editingBitmapPath.orEmpty(), state.maskBitmapPath.orEmpty(), state.cropRect, mask)
        )
    )
}

fun EditorViewModel.setBrushMode(mode: BrushMode) {
    editorState.update { it.copy(brushMode = mode) }
}

/** The size slider's value, in dp: the brush draws that wide. */
fun EditorViewModel.setBrushSize(size: Float) {
    commandFlow.tryEmit(EditorCommand.UpdateStrokeWidth(size))
}

fun EditorViewModel.getBrushSizePixels(size: Float): Float = size * ResultUnwrapper.getAppContext().resources.displayMetrics.density

/** Shows the snapshot's photo and mask files, with its [maskBitmap] when given. */
fun EditorViewModel.restoreSnapshot(originPath: String, maskPath: String, maskBitmap: Bitmap?) {
    editorState.update {
        it.copy(editingBitmapPath = originPath, maskBitmapPath = maskPath, maskBitmap = maskBitmap ?: it.maskBitmap)
    }
}

/**
 * The brush's committed cut-out (CallbackDispatcher kind 23, the screen's Done) becomes the photo being edited:
 * SaveBitmapContinuation, the given saveBitmap body, writes it as PNG and publishes its path.
 */
@Suppress("UNCHECKED_CAST")
suspend fun EditorViewModel.replaceCutout(bitmap: Bitmap) = coroutineScope {
    (SaveBitmapContinuation(this@replaceCutout, bitmap, null) as suspend CoroutineScope.() -> Unit)(this)
}
