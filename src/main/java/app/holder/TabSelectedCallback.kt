package app.holder

import androidx.lifecycle.lifecycleScope
import app.editor.EditorTab
import app.editor.addTextDelayed
import kotlinx.coroutines.launch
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
                // Cut to build early: app.remove.support.MultiRoleHolder.selectTab (the main editor's tab
                // selection) until MultiRoleHolder compiles: the selected tab's menu shows, the filter
                // controls hide until a filter is picked, and the first visit of TEXT opens the text screen.
                val activity = target as MainEditorActivity
                val tab = tabs[position] as EditorTab
                activity.binding.menuView.setSelectedTab(tab)
                activity.updateLayoutVisibility(false)
                if (tab == EditorTab.TEXT && activity.isFirstTextOpen) {
                    activity.isFirstTextOpen = false
                    activity.lifecycleScope.launch { addTextDelayed(activity) }
                }
            }
            else -> throw IllegalStateException("tab callback kind $kind not written")
        }
    }
}
