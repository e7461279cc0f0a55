package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

/** The stock page's lists' controllers, made when first used: kind 0 its collections, else its photos. */
class StockControllerFactory(val fragment: StockFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) StockCollectionController() else StockPhotoController()
}
