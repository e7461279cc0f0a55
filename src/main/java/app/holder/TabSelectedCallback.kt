package app.holder

import android.view.View
import editor.collage.click.EditorMenuState
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageMainMenuView

/**
 * R8 merged the editors' tab-selection callbacks here, told apart by kind (12, the photo collage's
 * menu; the main editor's, kind 20, is app.remove.support.MultiRoleHolder's selectTab). The callback gets the selected tab's position
 * in [tabs].
 */
class TabSelectedCallback(val kind: Int, val tabs: List<*>, val target: Any, val flag: Boolean = false) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (kind) {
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
        }
    }
}
