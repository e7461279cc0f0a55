package layereditor

import base.BaseViewModel
import history.LayerHistory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uw.EditorMenuItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

/**
 * The layer editor's state: the template being edited, the history of layer edits and the
 * histories saved (to tell whether there are unsaved changes). [uiState] is the step undone or
 * redone last.
 */
class LayerEditorViewModel(
    bitmapHandler: app.billing.AppRepository,
    subscriptionRepository: app.billing.BillingManager,
    context: android.content.Context,
    call: app.auth2.ApiService,
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    var templateId: String? = null

    val history = LayerHistory()

    val savedStates = ArrayList<List<UndoRedoLayerState>>()

    private val state = MutableStateFlow<UndoRedoLayerState?>(null)
    val uiState: StateFlow<UndoRedoLayerState?> = state.asStateFlow()

    fun undo() {
        val step = history.undoStack.removeLastOrNull() ?: return
        history.redoStack.add(step)
        state.value = LayerHistoryStep(step, isUndo = true)
    }

    fun redo() {
        val step = history.redoStack.removeLastOrNull() ?: return
        history.undoStack.add(step)
        state.value = LayerHistoryStep(step, isUndo = false)
    }

    /**
     * A new image layer of a graphic shape: its picture at half the canvas width, square, in the
     * middle of the canvas. A shape without a picture gives none.
     */
    fun createShapeLayer(shape: ImageGraphicShape, aspectRatio: AspectRatio): EditorMenuItem? {
        if (shape.url == null) return null
        val size = aspectRatio.width / 2
        val uri = android.net.Uri.parse(shape.getResizePath(size, size))
        val transformInfo = LayerTransformInfo(imageWidth = size, aspectWidth = aspectRatio.width, imageHeight = size)
        return EditorMenuImageItem(android.view.View.generateViewId(), uri, shape.category, transformInfo)
    }
}

/**
 * A history step undone ([isUndo]) or redone, as the view model's uiState gives it to the screen (LayerStateCollector).
 * Each undo or redo is a new value, so the same step redone after its undo comes through again.
 */
class LayerHistoryStep(val step: UndoRedoLayerState, val isUndo: Boolean) : UndoRedoLayerState
