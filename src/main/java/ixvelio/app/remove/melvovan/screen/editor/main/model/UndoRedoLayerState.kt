package ixvelio.app.remove.melvovan.screen.editor.main.model

/** One step of the layer editor's history (a layer edit: editor2.EditorMenuState). */
interface UndoRedoLayerState
