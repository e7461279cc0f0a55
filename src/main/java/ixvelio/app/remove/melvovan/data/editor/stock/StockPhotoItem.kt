package ixvelio.app.remove.melvovan.data.editor.stock

/** A stock photo offered in the insert-layer sheet (StockPhotoItemView, AppHelpers.createStockMenuItem). */
data class StockPhotoItem(
    val url: String?,
    val name: String?,
    val width: Int,
    val height: Int,
)
