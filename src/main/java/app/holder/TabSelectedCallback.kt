package app.holder

import app.editor.EditorTab
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * R8 merged the editors' tab-selection callbacks here, told apart by kind (20 the main editor; 12,
 * the photo collage's menu, comes with its screen). The callback gets the selected tab's position
 * in [tabs].
 */
class TabSelectedCallback(val kind: Int, val tabs: List<*>, val target: Any, val flag: Boolean = false) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
            20 -> {
                // The main editor shows the selected tab's menu; the filter controls stay hidden
                // until a filter is picked.
                val activity = target as MainEditorActivity
                activity.binding.menuView.setSelectedTab(tabs[position] as EditorTab)
                activity.updateLayoutVisibility(false)
            }
            else -> throw IllegalStateException("tab callback kind $kind not written")
        }
    }
}
