package ixvelio.app.remove.screen.editor.filter.lut

import android.view.View
import app.lutfilter.LutFilterHolder
import app.lutfilter.LutFilterModel
import app.media.internal.BoundCallback
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.network.model.LUTItem

/**
 * The LUT filter menu's list (LutFilterMenuView): every filter in a row, dividers closing the categories, the
 * picked one marked; a tap on a filter (BoundCallback kind 4) goes to [onItemPicked].
 */
class LutFilterMenuEpoxyController : EpoxyController() {
    var lutItems: List<LUTItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedItem: LUTItem? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var onItemPicked: ((LUTItem) -> Unit)? = null

    override fun buildModels() {
        lutItems.forEachIndexed { index, item ->
            add(LutFilterModel().apply {
                id(item.id)
                this.item = item
                itemSelected = item.id == selectedItem?.id
                clickListener = if (item.isDivider) null else BoundCallback(item, this@LutFilterMenuEpoxyController, index, 4)
            })
        }
    }

    companion object {
        /** A filter tapped: handed to the menu. */
        @JvmStatic
        fun onLutItemClick(item: LUTItem, controller: LutFilterMenuEpoxyController, position: Int, model: LutFilterModel, holder: LutFilterHolder, view: View, index: Int) {
            controller.onItemPicked?.invoke(item)
        }
    }
}
