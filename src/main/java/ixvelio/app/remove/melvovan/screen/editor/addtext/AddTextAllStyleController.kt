/*
 * Builds an Epoxy list of text styles, one model per TextItem, highlighting the item whose id
 * equals selectedId. Each property is delegated to a rebuild observer, so any assignment schedules
 * a new build; a tap stores the tapped id, which re-renders the highlight, then passes the item to
 * callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextAllStyleController : EpoxyController() {
    var items: List<TextItem> by AddTextAllStyleRebuildObserver(this, emptyList())
    var selectedId: String? by AddTextAllStyleRebuildObserver(this, null)
    var callbacks: ((TextItem) -> Unit)? by AddTextAllStyleRebuildObserver(this, null)
    override fun buildModels() {
        items.forEach { item ->
            val model = AddTextAllStyleItemModel()
            model.id(item.id)
            model.item(item)
            model.itemSelected(item.id == selectedId)
            model.clickListener(View.OnClickListener {
                selectedId = item.id
                callbacks?.invoke(item)
            })
            // Each style takes a single cell whatever the grid's total span count, the same value
            // styleSpanSize gives.
            model.spanSizeOverride { _, _, _ -> 1 }
            model.addTo(this)
        }
    }

    companion object {
        /** A text style takes one cell (CallbackDispatcher kind 12). */
        @JvmStatic
        fun styleSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
