package app.binding

import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import kotlinx.coroutines.CoroutineScope

/** What PurchaseFlowCoroutine is handed with the plan to buy (EditorClickHandler kind 1 passes PassportEditorAction 4). */
typealias DialogCallback = () -> Any

/**
 * The passport editor's save with the PRO option picked (EditorClickHandler kind 1): the purchase of the save
 * options' plan, through the given PurchaseFlowCoroutine.
 */
class SaveOptionTask(
    private val viewModel: PassportExporter,
    private val activity: NorviTraEditorActivity,
    private val onDone: () -> Any,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PurchaseFlowCoroutine(viewModel, activity, onDone)(scope)
}
