package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import ixvelio.app.remove.R

/** The page the insert-layer sheet opens on, with its tab's title (the sheet's own files name it InsertTab). */
enum class InsertLayerType(val titleRes: Int) {
    GALLERY(R.string.insert_layer_tab_gallery),
    STOCK(R.string.insert_layer_tab_stock),
    COLLECTION(R.string.insert_layer_tab_collection),
    GRAPHIC(R.string.insert_layer_tab_graphic),
}

/** The insert-layer sheet's name for [InsertLayerType] (app.insertlayer, editor.listeners.TemplateSelectionLambda). */
typealias InsertTab = InsertLayerType
