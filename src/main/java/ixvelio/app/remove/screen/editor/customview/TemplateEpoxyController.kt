/*
 * Turns template items into template cells: setItems and setSelectedItem each rebuild the models,
 * while setCallback does not.
 */
package ixvelio.app.remove.screen.editor.customview

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.home.list.TemplateItem
import ixvelio.app.remove.melvovan.screen.home.list.templateCell

/** The editor's template strip: one template cell per item, a tap goes to the callback. */
class TemplateEpoxyController : EpoxyController() {
    interface Callback {
        fun onClick(item: TemplateItem)
    }

    private var callback: Callback? = null
    private var items: List<TemplateItem> = emptyList()
    var selectedItem: TemplateItem? = null
        private set

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: List<TemplateItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setSelectedItem(item: TemplateItem?) {
        selectedItem = item
        requestModelBuild()
    }

    override fun buildModels() {
        // Each cell reads callback only when tapped, so a callback set after the build still gets
        // clicks, and a null one drops them.
        items.forEachIndexed { index, item -> add(templateCell(item, index) { callback?.onClick(item) }) }
    }
}
