package ixvelio.app.remove.norvitra.screen.editor.cloth

import app.listeners.ClothClickListener
import app.models.items.ClothItemModel
import app.models.items.NoneItemModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem

/**
 * The passport editor's clothes menu: "none" (the given NoneItemModel) and one tile per piece of clothing
 * (the given ClothItemModel). A tap picks the tile's item (ClothClickListener; the merged ClickActionListener's
 * kind 7 is the "none" tile's own).
 */
class ClothController : BaseListEpoxyController<ClothItem>() {
    override fun buildModels() {
        items.forEach {
            if (it == ClothItem.NONE) {
                add(NoneItemModel().apply {
                    itemSelected = it == selectedItem
                    clickListener = app.callbacks.ClickActionListener(this@ClothController, 7)
                    id(it.id)
                })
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

    companion object {
        /** The "none" tile's tap (ClickActionListener kind 7): no clothes picked. */
        @JvmStatic
        fun onItemClick(controller: ClothController, view: android.view.View) = controller.select(ClothItem.NONE)
    }
}
