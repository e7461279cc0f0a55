package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

/** The page the insert-layer sheet opens on. */
enum class InsertLayerType { GALLERY, STOCK, COLLECTION, GRAPHIC }
