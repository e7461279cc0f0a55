/*
 * Acts as the single listener for the editor's custom view, adjustment panel, toolbar and template
 * menu, turning each callback into a call on MainEditorActivity or its viewModel. Several actions
 * first read current state from viewModel flows such as editorState and undoRedoState. Redo,
 * unlike undo, edits the history stacks and editorState directly. Toolbar and tool actions log an
 * analytics event after acting, except when save stops early to open the premium screen.
 */
package app.editor

import app.dialog.DailyLimitDialogFragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.dialog.ServicePickerSheet
import app.editor.collector.PremiumTierCallback
import androidx.lifecycle.lifecycleScope
import app.billing.ServiceLocator
import app.firebase.analytics.FirebaseAnalyticsHolder
import app.home.BaseActivity
import app.service.ServiceConfig2
import toolbar.SaveButtonState
import app.toolbar.ToolbarCallbacks
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentCallbacks
import ixvelio.app.remove.screen.editor.adjustment.AdjustmentSetting
import ixvelio.app.remove.screen.editor.customview.EditorCustomViewListener

/**
 * Aggregates all UI callbacks for the editor preview in one place.
 */
class EditorPreviewCallbacks(
    val activity: MainEditorActivity
) : EditorCustomViewListener,
    AdjustmentCallbacks,
    ToolbarCallbacks,
    ixvelio.app.remove.screen.editor.customview.PremiumResult {

    // ── PremiumResult: the template menu's callbacks ──────────────────────────────

    /** The template menu's Revert asks as the toolbar's revert does. */
    override fun onRevertButtonClick() {
        // The Boolean it returns is not used here; the confirmation dialog alone decides.
        onRevertRequested()
    }

    /** More templates: the templates screen. */
    override fun onMoreButtonClick() {
        // Starts the templates screen as a plain activity, with no extras and no result expected.
        activity.startActivity(android.content.Intent(activity, ixvelio.app.remove.screen.templates.TemplatesActivity::class.java))
    }

    override fun onLoadingRetryRequested() {
        activity.viewModel.retryLoadTemplates()
    }

    /** The picked template (looked up by id among the loaded categories) goes to the editor. */
    override fun onSelectTemplate(categoryId: String?, section: String, templateId: String?) {
        // Does nothing unless the template list has finished loading into categories.
        val loaded = activity.viewModel.templateListState.value as? PageState.Categories ?: return
        // Items of every category are searched in order and the first id match wins. A null items
        // list counts as empty, and no match returns without change.
        val template = loaded.categories.flatMap { it.items.orEmpty() }.firstOrNull { it.id == templateId } ?: return
        activity.selectTemplate(template)
    }

    // ── EditorCustomViewListener ─────────────────────────────────────────────

    override fun onItemsChanged(items: List<app.adjust.AdjustItem>) {
        // Runs on lifecycleScope, so the refresh is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch { activity.updatePreviewBackground() }
    }

    // ── AdjustmentCallbacks ──────────────────────────────────────────────────

    override fun onAdjustmentSelected(adjustItem: AdjustmentSetting) {
    }

    override fun onAdjustmentValueChanged(adjustItem: AdjustmentSetting) {
        val adjustState = activity.binding.menuView.menuAdjust.adjustState
        // toMap copies the menu's values, so later edits in the menu do not change the state just
        // passed on.
        val newState = AdjustState(adjustState.selectedAdjustId, adjustState.adjustValues.toMap())
        val viewModel = activity.viewModel
        // Re-applies the current image with the "adjust" service name and the new adjustment
        // state.
        viewModel.applyResult(viewModel.editorState.value.uri, "adjust", adjustState = newState)
    }

    // ── ToolbarCallbacks ─────────────────────────────────────────────────────

    override fun onBackClicked() {
        activity.onBackPressed()
        FirebaseAnalyticsHolder.get().logEvent("PREVIEW_CLICK_BACK", Bundle())
    }

    override fun undo() {
        activity.viewModel.undo()
        FirebaseAnalyticsHolder.get().logEvent("PREVIEW_CLICK_UNDO", Bundle())
    }

    override fun redo() {
        val viewModel = activity.viewModel
        val history = viewModel.history
        // Move the latest redo snapshot back onto the undo stack and restore it
        val snapshot = history.redo.pop()
        history.undo.push(snapshot)
        // Fields not named in copy keep their current values, and update sets the new state on the
        // flow.
        viewModel.editorState.update {
            it.copy(
                uri = snapshot.uri,
                adjustState = snapshot.adjustState,
                removedImageData = snapshot.removedImageData,
                filterState = snapshot.filterState,
                template = snapshot.appliedTemplate,
            )
        }
        // The entries keep no tool state, background or layers of their own: the editor shows the
        // restored state as it is.
        viewModel.updateUndoRedoState()
        FirebaseAnalyticsHolder.get().logEvent("PREVIEW_CLICK_REDO", Bundle())
    }

    override fun onRevertRequested(): Boolean {
        val act = activity
        act.showDialog(
            act.getString(R.string.popup_revert_title),
            act.getString(R.string.popup_revert_body),
            okText = act.getString(R.string.popup_revert_button),
            noAction = {},
            okAction = { act.revertToOriginal() }
        )
        // Returns true at once, before the user answers; revertToOriginal runs only on the OK
        // button, and the other choice does nothing.
        return true
    }

    override fun onSaveClicked() {
        val act = activity
        // Checks run in this order: premium lock, then watermark, then the daily limit. For
        // example, with no lock and the watermark on, the bitmap is saved even when the limit is
        // reached.
        if (act.viewModel.editorState.value.isPremiumLocked()) {
            MainEditorActivity.openPremium(act)
            // Returning here skips the analytics event at the end.
            return
        } else {
            if (ServiceLocator.isWatermarkEnabled()) {
                act.viewModel.onBitmapResult(act.binding.canvasView.getBitmap())
            } else if (act.viewModel.undoRedoState.value.saveButtonState == SaveButtonState.LIMIT) {
                val dialog = DailyLimitDialogFragment()
                dialog.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
                dialog.show(act.supportFragmentManager, null)
            } else {
                val sheet = ServicePickerSheet()
                sheet.arguments = bundleOf("BUNDLE_SERVICE" to "remove_background")
                // PremiumTierCallback handles the sheet's choice for this activity.
                sheet.listener = PremiumTierCallback(act, 1)
                sheet.show(act.supportFragmentManager, "DownloadEnhanceImageFragment")
            }
        }
        FirebaseAnalyticsHolder.get().logEvent("PREVIEW_CLICK_SAVE", Bundle())
    }

    // ── Service handling ─────────────────────────────────────────────────────

    override fun onServiceClicked(service: ServiceConfig2) {
        val serviceName = service.id
        // The check is keyed by the service's id. A limited service shows the same daily-limit
        // dialog as save, and the tool event is logged either way.
        if (activity.viewModel.isUsageLimited(serviceName)) {
            val dialog = DailyLimitDialogFragment()
            dialog.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
            dialog.show(activity.supportFragmentManager, null)
        } else {
            activity.launchService(serviceName)
        }
        FirebaseAnalyticsHolder.get().logEvent(
            "PREVIEW_CLICK_TOOL",
            bundleOf("tool_name" to serviceName)
        )
    }

    override fun onLutItemClicked(item: LUTItem?) {
        val act = activity
        // A null item never matches here, so choosing no filter always goes to applyFilter.
        if (item != null && item == act.viewModel.editorState.value.filterState?.filterItem) {
            // Tapping the applied filter toggles its controls: they are hidden if the control bar
            // is visible, and otherwise shown only when the filter can be adjusted.
            val showAdjust = item.canAdjust() &&
                    act.binding.controlBar.visibility != View.VISIBLE
            act.updateLayoutVisibility(showAdjust)
            return
        }
        // A new filter starts at strength 100 with the controls hidden.
        act.viewModel.applyFilter(item, 100f)
        act.updateLayoutVisibility(false)
    }
}
