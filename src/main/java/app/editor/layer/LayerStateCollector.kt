package app.editor.layer

import editor2.EditorMenuState
import history.EditorAction
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import layereditor.LayerHistoryStep

/**
 * Puts a layer edit undone or redone (the layer editor view model's uiState, observeLayerFlow) back on the
 * screen: undoing an add removes the layer, undoing a remove puts it back at its slot, undoing a change shows
 * the layer as it was; redoing does the edit again. Nothing enters the history here.
 */
class LayerStateCollector(private val activity: LayerEditorActivity) : suspend (UndoRedoLayerState?) -> Unit {
    override suspend fun invoke(state: UndoRedoLayerState?) {
        val historyStep = state as? LayerHistoryStep ?: return
        val step = historyStep.step as? EditorMenuState ?: return
        val undo = historyStep.isUndo
        when (step.action) {
            EditorAction.ADD -> if (undo) activity.removeLayer(step.item, false) else activity.addLayer(step.item, addHistory = false, select = false, position = step.index)
            EditorAction.REMOVE -> if (undo) activity.addLayer(step.item, addHistory = false, select = false, position = step.index) else activity.removeLayer(step.item, false)
            else -> {
                val target = (if (undo) step.previousItem else step.item) ?: return
                activity.updateLayer(newItem = target, addHistory = false, select = false)
                activity.updateLayerProperties(target.layerId, isLocked = target.isLocked, isShow = target.isShow)
            }
        }
        activity.refreshUndoRedoButtons()
    }
}
