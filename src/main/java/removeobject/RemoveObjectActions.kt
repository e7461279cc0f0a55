package removeobject

import android.graphics.Bitmap
import app.billing.RemoveObjectImages
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import status.UiStatus

/** The erase's status: a result closes the loading dialog, a failure shows the error popup. */
fun drawBitmapAction(activity: RemoveObjectActivity): suspend CoroutineScope.() -> Unit = {
    activity.viewModel.eraseObjectUiStatus.collect { status ->
        when (status) {
            UiStatus.Success -> activity.dismissLoadingDialog()
            UiStatus.Error -> activity.showApiErrorDialog()
            UiStatus.NoInternet -> activity.showInternetErrorDialog()
            else -> Unit
        }
    }
}

/** After an erase (the objects erased so far): its result becomes the photo shown. */
fun clickAction(activity: RemoveObjectActivity) = FlowCollector<List<String>> {
    val image = activity.viewModel.selectionState.undoStack.lastOrNull()?.textMaskImageStr ?: return@FlowCollector
    activity.viewModel.updateResultBitmap(RemoveObjectImages.decode(image))
}

/** The photo shown on the pad (first the picked one, then each result): its marks start over. */
fun bindingAction(activity: RemoveObjectActivity) = FlowCollector<Bitmap?> { bitmap ->
    if (bitmap == null) return@FlowCollector
    activity.binding.maskView.setImageBitmap(bitmap)
    activity.binding.maskView.resetPad()
    activity.refreshUi()
}

/** The detected objects listed (auto AI) and the chosen ones marked on the list and the pad. */
fun uiModelAction(activity: RemoveObjectActivity): suspend (RemoveObjectUiModel) -> Unit = { model ->
    val objects = model.detectedObjects?.filterIsInstance<DetectObjectModel>()
    val toolView = activity.binding.autoAiToolView
    if (objects != null) {
        toolView.setObjects(objects)
        toolView.selectByMaskIds(objects.map { it.requiredMaskId }.toSet() - model.selectedObjectIds, false)
        toolView.selectByMaskIds(model.selectedObjectIds, true)
        toolView.setLoadingVisibility(false)
        val pad = activity.binding.maskView
        objects.forEach { pad.selectObject(it.requiredMaskId, it.type.orEmpty(), it.requiredMaskId in model.selectedObjectIds, false) }
    }
    activity.refreshUi()
}
