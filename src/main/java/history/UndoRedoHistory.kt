package history

/** The editor's undo/redo history, of the given kind (editor2.EditorViewModel makes kind 1). */
class UndoRedoHistory(val kind: Int)
