/*
 * Passes each menu-items list from the editor's view model to a ToolsListCollector bound to the
 * activity's menu view.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.editor.MainEditorActivity

class MenuStateCollector(private val activity: MainEditorActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val menuItems = activity.viewModel.menuItems
        val menuView = activity.binding.menuView
        // Suspends until the flow completes or the scope is cancelled.
        menuItems.collect(ToolsListCollector(menuView, 1))
    }
}
