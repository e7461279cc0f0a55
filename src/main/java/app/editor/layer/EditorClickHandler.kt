/*
 * Turns the layer editor's UI callbacks into calls on LayerEditorActivity. One handler class
 * stands for one callback, chosen by the index given at construction, and casts the argument to
 * the type that callback passes. Most branches forward directly to the activity's select, remove,
 * update and property methods. Undo and redo first move an entry between the history's undo and
 * redo stacks. They then replay either that entry's previous item (undo) or its item (redo)
 * through the same activity methods, passing addHistory = false where that parameter exists. The
 * last branch runs or drops a pending pro action depending on premium status.
 */
package app.editor.layer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ix.isPremiumUser
import ix.orFalse
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uw.EditorMenuItem
import app.premium.PremiumPlanIntents
// import saveresult.showSaveImageResult (case 0, cut: see there)
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import app.editor.light.LightMode
import app.ui.state2.ErrorState as AuthUiState
import editor2.EditorMenuState
import history.EditorAction as LayerAction
import undoredo.ResizeState

/**
 * Implements Function1, so one instance can be handed wherever a one-argument callback is
 * expected. The index is fixed for the instance's lifetime, and p1 must match the type its branch
 * casts to; any other type throws ClassCastException.
 */
class EditorClickHandler(
    private val activity: LayerEditorActivity,
    private val index: Int,
) : Function1<Any?, Unit> {

    // Each index selects one of the editor's callbacks.
    override fun invoke(p1: Any?) {
        val editor = activity
        // Any index not listed below, negatives included, reaches the else branch, which casts p1
        // to Boolean.
        when (index) {
            0 -> {
                // Cut (unreachable: nothing constructs this handler): the layer editor has no saved-result popup,
                // and EditorCallbacks kind 10 / EditorActions kind 6 (its callbacks) are in no file of the tree.
                // val hostState = p1 as HomeHost
                // // Runs only while the host is visible. It is then marked hidden with the same
                // // result kept, so a repeated emission does not show the result again.
                // if (hostState.isVisible) {
                //     showSaveImageResult(
                //         editor, hostState.saveImageResult, EditorCallbacks(editor, 10), EditorActions(editor, 6), 38)
                //     editor.viewModel.homeState.update { current -> HomeHost(current.saveImageResult, false) }
                // }
            }

            1 -> {
                val item = p1 as EditorMenuItem
                // Passes addHistory = true, whereas the undo and redo replays below pass false for
                // the same call.
                editor.removeLayer(item = item, addHistory = true)
            }

            2 -> {
                // The cast still throws on a non-View argument before back handling runs.
                p1 as View
                editor.onBackPressed()
            }

            3 -> {
                val item = p1 as EditorMenuItem
                // Indices 3, 5, 8 and 12 behave alike: they select the item's layer and leave the
                // menu closed.
                editor.selectLayer(layerId = item.layerId, openMenu = false)
            }

            4 -> {
                val uiState = p1 as AuthUiState
                editor.handleError(uiState)
            }

            5 -> {
                val item = p1 as EditorMenuItem
                editor.selectLayer(layerId = item.layerId, openMenu = false)
            }

            6 -> {
                val item = p1 as EditorMenuBackgroundItem
                // The old item is found through the preview's background id, not through the
                // clicked item; if that id finds nothing, oldItem is passed as null.
                editor.updateLayer(
                    oldItem = editor.findLayerItem(editor.layerPreview.backgroundId),
                    newItem = item, addHistory = true
                )
            }

            7 -> {
                val item = p1 as EditorMenuBackgroundItem
                // Cancelling first means that, when backgrounds are picked in quick succession,
                // only the most recently launched update is left active.
                editor.job?.cancel(cause = null)
                // The target layer id comes from layerController.backgroundItem; only the uri is
                // taken from the clicked item.
                editor.job = editor.lifecycleScope.launch { editor.updateLayerProperties(editor.layerController.backgroundItem.layerId, action = LayerAction.UPDATE, uri = item.uri) }
            }

            8 -> {
                val item = p1 as EditorMenuItem
                editor.selectLayer(layerId = item.layerId, openMenu = false)
            }

            9 -> {
                val intValue = p1 as Int
                // p1 is a layer id here. An id that finds no item does nothing.
                editor.findLayerItem(intValue)?.let { editor.removeLayer(item = it, addHistory = true) }
            }

            10 -> {
                // The view's id doubles as the layer id. Only text items open the dialog, so other
                // item types and unknown ids are ignored.
                val view = p1 as View
                (editor.findLayerItem(view.id) as? EditorMenuTextItem)?.let { item ->
                    editor.showTextDialog(item)
                }
            }

            11 -> {
                val item = p1 as EditorMenuItem
                // Writes the item's transformInfo to its own layer, tagged as a TRANSFORM action.
                this.activity.updateLayerProperties(
                    layerId = item.layerId,
                    transformInfo = item.transformInfo,
                    action = LayerAction.TRANSFORM
                )
            }

            12 -> {
                val item = p1 as EditorMenuItem
                editor.selectLayer(layerId = item.layerId, openMenu = false)
            }

            13 -> {
                val view = p1 as View
                val layerEditor = this.activity
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_UNDO", Bundle())
                val history = layerEditor.getViewModel().history
                // Undo: take the current change, move it to the redo stack and revert it.
                val state = history.current() as UndoRedoLayerState?
                history.undoStack.isEmpty().not().takeIf { it }?.let { history.redoStack.add(history.undoStack.pop()) }
                history.redoStack.peek()
                // When the undo stack is empty nothing moves. If current() then yields null, the
                // whole branch is skipped, and the undo and redo buttons are not refreshed either.
                if (state != null) {
                    if (state is ResizeState) {
                        // Undo of a resize builds the inverse result: frame and original swap, and
                        // format flips. For example, "FILL" becomes "FIT", while "FIT" or any
                        // other value becomes "FILL".
                        layerEditor.onResizeResult(ResizeActivity.ResizeResult(
                            frame = state.resizeResult.original, original = state.resizeResult.frame,
                            format = (if (state.resizeResult.format == "FILL") "FIT" else "FILL")
                        ))
                    } else {
                        // A state that is neither ResizeState nor EditorMenuState throws here, and
                        // so does an action ordinal above 9 in the when below.
                        if (state !is EditorMenuState) throw NoWhenBranchMatchedException()
                        val change = state
                        val previous = state.previousItem
                        // Branches are chosen by LayerAction ordinal, so reordering that enum
                        // changes what undo does. Actions 0 and 1 undo each other: undoing 1
                        // re-inserts the layer, and undoing 0 removes the layer again.
                        when (state.action.ordinal) {
                            0 -> layerEditor.removeLayer(item = change.item, addHistory = false)
                            1 -> {
                                layerEditor.layerPreview.addLayer(change.item)
                                // change.index puts the layer back at its recorded position in the
                                // menu, not at the end.
                                layerEditor.binding.layerMenu.addLayerAt(change.item, change.index)
                                layerEditor.hideLoading()
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            // Ordinals 2 to 9 replay previousItem. A null previousItem makes the
                            // undo a no-op apart from the button refresh.
                            2 -> previous?.let { layerEditor.updateLayer(newItem = it, addHistory = false) }
                            3 -> previous?.let {
                                // Transform undo writes straight to the preview instead of going
                                // through updateLayerProperties.
                                layerEditor.layerPreview
                                    .updateLayerTransform(id = it.layerId, transformInfo = it.transformInfo)
                            }

                            4 -> previous?.let {
                                layerEditor.updateLayerProperties(
                                    layerId = it.layerId,
                                    isShow = it.isShow
                                )
                            }

                            5 -> previous?.let {
                                layerEditor.updateLayerProperties(
                                    layerId = it.layerId,
                                    isLocked = it.isLocked
                                )
                                // Ordinals 5 to 8 also reselect the layer with its menu open;
                                // visibility (4) does not.
                                layerEditor.selectLayer(layerId = it.layerId, openMenu = true)
                            }

                            6 -> previous?.let {
                                layerEditor.updateLayerProperties(
                                    layerId = it.layerId,
                                    shadow = it.shadow
                                )
                                layerEditor.selectLayer(layerId = it.layerId, openMenu = true)
                            }

                            7 -> previous?.let {
                                layerEditor.updateLayerProperties(
                                    layerId = it.layerId,
                                    outline = it.outline
                                )
                                layerEditor.selectLayer(layerId = it.layerId, openMenu = true)
                            }

                            8 -> previous?.let {
                                layerEditor.updateLayerProperties(
                                    layerId = it.layerId, filters = it.filters
                                )
                                layerEditor.selectLayer(layerId = it.layerId, openMenu = true)
                            }

                            9 -> previous?.let {
                                // If the previous item is not an EditorMenuImageItem, auto light
                                // is set off and the uri is null.
                                layerEditor.updateLayer(
                                    layerId = it.layerId,
                                    isAutoLightOn = ((it as? EditorMenuImageItem)?.isAutoLightOn).orFalse(),
                                    uri = ((it as? EditorMenuImageItem)?.autoLightUri), mode = LightMode.AUTO_LIGHT
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Runs after any replay, including a no-op one, so the buttons reflect the
                    // stacks after the move.
                    layerEditor.refreshUndoRedoButtons()
                }
            }

            14 -> {
                val view = p1 as View
                val layerEditor = this.activity
                Firebase.analytics.logEvent("SNAP_BG_TEMPLATE_EDITOR_CLICK_REDO", Bundle())
                val history = layerEditor.getViewModel().history
                // Redo: move the latest undone change back to the undo stack and apply it again.
                history.redoStack.isEmpty().not().takeIf { it }?.let { history.undoStack.add(history.redoStack.pop()) }
                history.undoStack.peek()
                // Here current() is read after the entry has moved, the reverse of undo, which
                // reads it before moving. Changing either order changes which entry gets replayed.
                val state = history.current() as UndoRedoLayerState?
                if (state != null) {
                    if (state is ResizeState) {
                        // Redo reapplies the stored resize result unchanged, with no swap or
                        // format flip.
                        layerEditor.onResizeResult(state.resizeResult)
                    } else {
                        if (state !is EditorMenuState) throw NoWhenBranchMatchedException()
                        val change = state
                        // Redo uses change.item, the value after the change, where undo uses
                        // previousItem. Actions 0 and 1 mirror the undo branches: redoing 0
                        // inserts the layer, and redoing 1 removes it again.
                        when (state.action.ordinal) {
                            0 -> {
                                layerEditor.layerPreview.addLayer(change.item)
                                // As in undo, change.index restores the layer's recorded menu
                                // position.
                                layerEditor.binding.layerMenu.addLayerAt(change.item, change.index)
                                layerEditor.hideLoading()
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            1 -> layerEditor.removeLayer(item = change.item, addHistory = false)
                            // Ordinals 2 to 9 replay change.item with no null check. As in undo,
                            // only ordinals 5 to 8 reselect the layer.
                            2 -> layerEditor.updateLayer(newItem = change.item, addHistory = false)
                            // Like undo, the transform goes straight to the preview.
                            3 -> layerEditor.layerPreview
                                .updateLayerTransform(id = change.item.layerId, transformInfo = change.item.transformInfo)

                            4 -> layerEditor.updateLayerProperties(
                                layerId = change.item.layerId,
                                isShow = change.item.isShow
                            )

                            5 -> {
                                layerEditor.updateLayerProperties(
                                    layerId = change.item.layerId,
                                    isLocked = change.item.isLocked
                                )
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            6 -> {
                                layerEditor.updateLayerProperties(
                                    layerId = change.item.layerId,
                                    shadow = change.item.shadow
                                )
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            7 -> {
                                layerEditor.updateLayerProperties(
                                    layerId = change.item.layerId,
                                    outline = change.item.outline
                                )
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            8 -> {
                                layerEditor.updateLayerProperties(
                                    layerId = change.item.layerId, filters = change.item.filters
                                )
                                layerEditor.selectLayer(layerId = change.item.layerId, openMenu = true)
                            }

                            // A non-image item again gives auto light off and a null uri.
                            9 -> layerEditor.updateLayer(
                                layerId = change.item.layerId,
                                isAutoLightOn = ((change.item as? EditorMenuImageItem)?.isAutoLightOn).orFalse(),
                                uri = ((change.item as? EditorMenuImageItem)?.autoLightUri), mode = LightMode.AUTO_LIGHT
                            )

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Skipped with the rest of the branch when current() is null.
                    layerEditor.refreshUndoRedoButtons()
                }
            }

            15 -> {
                val view = p1 as View
                // Selection comes first, with the menu closed, and only then is onLayerClick
                // called.
                editor.selectLayer(view.id, false)
                editor.onLayerClick(view)
            }

            else -> {
                // Runs the pending pro action for premium users, otherwise opens the premium screen when asked.
                val booleanValue = p1 as Boolean
                // For a premium user the pending action runs at most once and is then cleared,
                // whatever p1 is.
                if (isPremiumUser()) {
                    editor.currentAction?.invoke()
                    editor.currentAction = null
                } else if (booleanValue) {
                    // A non-premium user who asked for it keeps currentAction set while the
                    // premium screen opens.
                    val launcher = editor.premiumLauncher
                    launcher.launch(PremiumPlanIntents.createIntent(editor, "snap_bg_editor_pro_item"))
                } else {
                    // Declining drops the pending action.
                    editor.currentAction = null
                }
            }
        }
    }
}
