package ixvelio.app.remove.melvovan.screen.editor.main.model

import history.EditorAction
import uw.EditorMenuItem

/** One step of the layer editor's history: the layer after it, the action, the layer before it and its list slot. */
data class UndoRedoLayerState(
    val item: EditorMenuItem?,
    val action: EditorAction,
    val oldItem: EditorMenuItem? = null,
    val index: Int? = null
)
