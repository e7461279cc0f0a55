package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController

/**
 * The stock tab's photo grid (StockFragment's rcv_photo). Its rows come in with the stock tab
 * (StockFragment), which fills it; until then it builds none.
 */
class StockPhotoController : EpoxyController() {
    override fun buildModels() = Unit
}
