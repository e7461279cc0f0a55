package ixvelio.app.remove.norvitra.screen.editor.backdrop

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.ClothTileModel

/** The passport editor's backdrop menu: one tile per backdrop. */
class BackdropController : BaseListEpoxyController<ClothItem>() {
    override fun buildModels() {
        items.forEach { add(ClothTileModel(it, it == selectedItem, this)) }
    }
}
