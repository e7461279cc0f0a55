package ixvelio.app.remove.screen.editor.customview

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.e1_2
import filters.FilterItem

/**
 * The editor's filter menu: one EditorFilterItemModel per filter on the photo's preview [uri], the
 * selected one marked (its setting icon shown when [shouldShowSetting]); a tap hands the filter to
 * [onItemClicked]. Setting any of these rebuilds the models.
 */
class EditorFilterMenuEpoxyController(private val onItemClicked: (FilterItem) -> Unit) : EpoxyController() {
    var items: Any? by ModelRebuildingProperty(this, 0)
    var selectedItem: Any? by ModelRebuildingProperty(this, 1, true)
    var uri: Any? by ModelRebuildingProperty(this, 2, true)
    var shouldShowSetting: Any? by ModelRebuildingProperty(this, 4)

    override fun buildModels() {
        (items as List<*>).filterIsInstance<FilterItem>().forEach { item ->
            EditorFilterItemModel().apply {
                item_FilterItem = item
                assignedAttributes.set(0)
                uri_Uri = uri as Uri?
                itemSelected_Boolean = item == selectedItem
                shouldShowSetting_Boolean = shouldShowSetting == true
                clickListener_OnClickListener = e1_2(OnModelClickListener<EditorFilterItemModel, Any?> { _, _, _, _ -> onItemClicked(item) })
                l(item.hashCode().toLong())
            }.c(this)
        }
    }
}
