package editor

/**
 * What the cut-out editor's view model asks its screen to do (MelvoVanRemoveBackgroundMainEditorActivity collects
 * them from commandFlow; the app's missing class, written from that collector): show an undo/redo snapshot, size
 * the square canvas, set the brush's stroke width.
 */
sealed class EditorCommand {
    data class ApplySnapshot(val snapshot: UndoRedoState) : EditorCommand()
    data class ResizeCanvas(val size: Int) : EditorCommand()
    data class UpdateStrokeWidth(val width: Float) : EditorCommand()
}
