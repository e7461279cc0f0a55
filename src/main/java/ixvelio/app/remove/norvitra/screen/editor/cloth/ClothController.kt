package ixvelio.app.remove.norvitra.screen.editor.cloth

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.ClothTileModel

/** The passport editor's clothes menu: "none" and one tile per piece of clothing. */
class ClothController : BaseListEpoxyController<ClothItem>() {
    override fun buildModels() {
        items.forEach { add(ClothTileModel(it, it == selectedItem, this)) }
    }
}
