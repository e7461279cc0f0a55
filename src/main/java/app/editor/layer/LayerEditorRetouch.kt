package app.editor.layer

import android.net.Uri
import app.dialog.LoadingDialog
import app.editor.light.LightMode
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem

// The layer editor's members the retouch collector (RetouchStateCollector) calls.

/**
 * Image layer [layerId] lit by [mode] with the picture at [uri] (kept when null), or shown as it was when
 * [isAutoLightOn] is false; an undo step.
 */
fun LayerEditorActivity.updateLayer(layerId: Int, isAutoLightOn: Boolean, uri: Uri? = null, mode: LightMode? = null) {
    val item = findLayerItem(layerId) as? EditorMenuImageItem ?: return
    val lit = isAutoLightOn && mode == LightMode.AUTO_LIGHT
    updateLayer(item, item.copy(isAutoLightOn = lit, autoLightUri = uri ?: item.autoLightUri), true)
}

private const val LOADING_TAG = "LayerEditorLoading"

/** The loading dialog, without a title, over the editor while the server works. */
fun LayerEditorActivity.showLoadingDefault() {
    if (supportFragmentManager.findFragmentByTag(LOADING_TAG) == null) LoadingDialog().show(supportFragmentManager, LOADING_TAG)
}

fun LayerEditorActivity.hideLoading() {
    (supportFragmentManager.findFragmentByTag(LOADING_TAG) as? LoadingDialog)?.dismissAllowingStateLoss()
}
