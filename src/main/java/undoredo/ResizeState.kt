package undoredo

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

/**
 * A canvas resize in the layer editor's history (app.editor.layer.EditorClickHandler's undo and redo read it): the
 * resize's result, which redo applies again and undo applies inverted (frame and original swapped).
 */
class ResizeState(val resizeResult: ResizeActivity.ResizeResult) : UndoRedoLayerState
