package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController

/**
 * The stock tab's collection list (StockFragment's rcv_collection). Its rows come in with the stock
 * tab (StockFragment), which fills it; until then it builds none.
 */
class StockCollectionController : EpoxyController() {
    override fun buildModels() = Unit
}
