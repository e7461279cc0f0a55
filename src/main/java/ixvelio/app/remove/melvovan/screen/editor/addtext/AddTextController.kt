/*
 * Builds the horizontal text-style strip: one model per TextItem with the item matching selectedId
 * highlighted, followed by a "see all" entry. Each property assignment schedules a rebuild through
 * the observer delegate, so setting selectedId on a tap refreshes the highlight before callbacks
 * receive the item. The "see all" tap reaches onItemClick, which only forwards to seeAllCallback.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.view.View
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextController : EpoxyController() {
    var items: List<TextItem> by AddTextRebuildObserver(this, emptyList())
    var selectedId: String? by AddTextRebuildObserver(this, null)
    var callbacks: ((TextItem) -> Unit)? by AddTextRebuildObserver(this, null)
    var seeAllCallback: (() -> Unit)? by AddTextRebuildObserver(this, null)
    override fun buildModels() {
        items.forEach { item ->
            AddTextItemViewModel()
                .id(item.id)
                .item(item)
                .itemSelected(item.id == selectedId)
                .clickListener(View.OnClickListener {
                    selectedId = item.id
                    callbacks?.invoke(item)
                })
                .addTo(this)
        }
        // Added after the loop with the fixed id "item_more", so it is always last and still
        // appears when items is empty.
        AddTextShowAllItemViewModel()
            .id("item_more")
            .clickListener(app.callbacks.ClickActionListener(this, 29))
            .addTo(this)
    }

    companion object {
        /** The trailing "see all" entry's tap (ClickActionListener's default kind): all styles shown. */
        @JvmStatic
        fun onItemClick(controller: AddTextController, view: View) {
            // Does nothing when no seeAllCallback is set.
            controller.seeAllCallback?.invoke()
        }
    }
}
