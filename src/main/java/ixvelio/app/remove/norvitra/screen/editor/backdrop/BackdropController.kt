/*
 * Builds one Epoxy model per item in the controller's items list. The tile whose item equals
 * selectedItem is drawn as picked, compared as data-class values. Each tile's tap goes to a
 * ClothClickListener that holds this controller and that tile's item.
 */
package ixvelio.app.remove.norvitra.screen.editor.backdrop

import app.listeners.ClothClickListener
import backdrop.BackdropItemViewModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem

/** The passport editor's backdrop menu: one tile per backdrop (the given BackdropItemViewModel). */
class BackdropController : BaseListEpoxyController<ClothItem>() {
    override fun buildModels() {
        items.forEach {
            add(BackdropItemViewModel().apply {
                item = it
                itemSelected = it == selectedItem
                clickListener = ClothClickListener(this@BackdropController, it)
                // Epoxy tells tiles apart across rebuilds by this id.
                id(it.id)
            })
        }
    }
}
