package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.ListRowModel

/** The stock page's photos found (StockFragment's rcv_photo), one row each; a tap picks it. */
class StockPhotoController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(ListRowModel(item.id ?: "stock_photo_$index", item.name ?: "", item == selectedItem) { select(item) })
        }
    }

    companion object {
        /** Every row takes one span of the grid (ClickDispatcher's span sizes). */
        @JvmStatic
        fun spanSize(controller: StockPhotoController, spanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
