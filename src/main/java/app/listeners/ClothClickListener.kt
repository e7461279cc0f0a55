package app.listeners

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController
import ixvelio.app.remove.norvitra.data.ClothItem

/** A tap on a passport editor tile (ClothItemModel): its item picked in its menu. */
class ClothClickListener(
    private val controller: BaseListEpoxyController<ClothItem>,
    private val item: ClothItem,
) : View.OnClickListener {
    override fun onClick(view: View) = controller.select(item)
}
