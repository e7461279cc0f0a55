package ixvelio.app.remove.norvitra.screen.editor.cloth

import app.listeners.ClothClickListener
import app.models.items.ClothItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.ClothTileModel

/**
 * The passport editor's clothes menu: "none" and one tile per piece of clothing (the given ClothItemModel).
 * The "none" tile stays the written ClothTileModel until the given NoneItemModel compiles (its click
 * listener is a case of the merged ClickActionListener, not in the build).
 */
class ClothController : BaseListEpoxyController<ClothItem>() {
    override fun buildModels() {
        items.forEach {
            if (it == ClothItem.NONE) {
                add(ClothTileModel(it, it == selectedItem, this))
            } else {
                add(ClothItemModel().apply {
                    item = it
                    itemSelected = it == selectedItem
                    clickListener = ClothClickListener(this@ClothController, it)
                    id(it.id)
                })
            }
        }
    }
}
