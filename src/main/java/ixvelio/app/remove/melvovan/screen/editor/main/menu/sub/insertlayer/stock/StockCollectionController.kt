package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListRowModel

/** The stock page's collections (StockFragment's rcv_collection), one row each; a tap picks it. */
class StockCollectionController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEach { item -> add(ListRowModel("stock_collection_${item.id}", item.name, item == selectedItem) { select(item) }) }
    }

    companion object {
        /** Every row takes one span of the grid (ClickDispatcher's span sizes). */
        @JvmStatic
        fun spanSize(controller: StockCollectionController, spanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
