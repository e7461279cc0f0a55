package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/**
 * Scroll listener of a templates list; [kind] 1 = the templates screen: once the list is scrolled by the user
 * (scrollPending), the tab of the first template in view is selected.
 */
class ListScrollListener(val fragment: TemplateListFragment, val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 1 || !fragment.scrollPending) return
        val manager = recyclerView.layoutManager as? StaggeredGridLayoutManager ?: return
        val first = manager.findFirstVisibleItemPositions(null).minOrNull() ?: return
        val item = fragment.templateController.getItems().getOrNull(first) ?: return
        val category = fragment.categoryController.getItems().firstOrNull { it.id == item.category } ?: return
        if (category != fragment.categoryController.getSelectedItem()) fragment.categoryController.setSelectedItem(category)
    }
}
