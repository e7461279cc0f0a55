package app.holder

import android.view.View
import androidx.lifecycle.lifecycleScope
import editor.collage.click.EditorMenuState
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageMainMenuView
import app.editor.EditorTab
import app.editor.addTextDelayed
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.editor.MainEditorActivity

/**
 * R8 merged the editors' tab-selection callbacks here, told apart by kind (20 the main editor; 12,
 * the photo collage's menu). The callback gets the selected tab's position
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
            12 -> {
                // The collage's bottom menu: the picked tab's menu shows, the others hide.
                val menu = target as PhotoCollageMainMenuView
                val menus = mapOf(
                    EditorMenuState.LAYOUT to menu.layoutMenu, EditorMenuState.BORDER to menu.borderMenu,
                    EditorMenuState.BACKGROUND to menu.backgroundMenu, EditorMenuState.FILTER to menu.filterMenu,
                    EditorMenuState.ADJUST to menu.adjustMenu,
                )
                menus.forEach { (state, view) -> view.visibility = if (state == tabs[position]) View.VISIBLE else View.GONE }
            }
            else -> throw IllegalStateException("tab callback kind $kind not written")
        }
    }
}
