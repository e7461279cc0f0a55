/*
 * Builds the adjustments menu as Epoxy models, one for each filter item, and tracks which item is
 * selected. Both the list and the selection use RebuildOnChangeProperty, so assigning either one
 * queues a new model build. A click toggles the selection and reports the new selection, or null,
 * through the callback.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import com.airbnb.epoxy.EpoxyController

class AdjustMenuEpoxyController(
    val context: Context,
    private val callback: (FilterItem?) -> Unit,
) : EpoxyController() {

    var items: List<FilterItem> by RebuildOnChangeProperty(this, emptyList())

    var selectedItem: FilterItem? by RebuildOnChangeProperty(
        this, null
    )

    override fun buildModels() {
        for (item in items) {
            AdjustItemViewModel_()
                .id(item.toString())
                .icon(item.filter.iconRes)
                .title(context.getString(item.filter.titleRes))
                .itemSelected(item == selectedItem)
                .clickListener {
                    onItemClickListener(item)
                }.addTo(this)
        }
    }

    // Clicking the selected item again clears the selection
    private fun onItemClickListener(item: FilterItem?) {
        val old = this.selectedItem
        // For example, with A selected, clicking A gives null and clicking B gives B. Either
        // assignment also triggers a rebuild.
        selectedItem = if (item == old) {
            null
        } else {
            item
        }
        callback.invoke(selectedItem)
    }

    fun clearCurrentSelected() {
        // Null never equals a selected item, so the selection becomes null and the callback
        // receives null, even if nothing was selected before.
        onItemClickListener(null)
    }

}
