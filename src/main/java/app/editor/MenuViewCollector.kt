/*
 * Feeds every stickerTabsState value into a ToolsListCollector bound to the binding's menu view.
 */
package app.editor

import ixvelio.app.remove.screen.editor.MainEditorActivity

internal suspend fun MainEditorActivity.MenuViewCollector() {
    val editorMenuView = binding.menuView
    viewModel.stickerTabsState.collect(
        ToolsListCollector(editorMenuView, 0)
    )
}
