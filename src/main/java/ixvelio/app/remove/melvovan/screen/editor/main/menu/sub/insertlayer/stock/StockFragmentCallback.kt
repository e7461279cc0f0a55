package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import android.view.View
import com.airbnb.epoxy.EpoxyRecyclerView
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/**
 * The stock page's callbacks by [kind]: 0 the search text changed (a blank one goes back to the collections),
 * 1 a search asked (the query set, the photos shown), 2 the collections loaded, 3 their loading state, 4 the
 * photos found, 5 the search's state (a list is dimmed while it loads).
 */
class StockFragmentCallback(val fragment: StockFragment, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if ((value as String).isBlank()) fragment.showStockResults()
            1 -> {
                fragment.viewModel.queryFlow.value = value as String
                fragment.updateEmptyState()
            }
            2 -> fragment.collectionController.setItems(value as List<ImageGraphicCategory>)
            3 -> (fragment.binding.first as EpoxyRecyclerView).alpha = if (value as Boolean) 0.5f else 1f
            4 -> fragment.photoController.setItems(value as List<ImageGraphicShape>)
            else -> (fragment.binding.second as View).alpha = if (value as Boolean) 0.5f else 1f
        }
    }
}
