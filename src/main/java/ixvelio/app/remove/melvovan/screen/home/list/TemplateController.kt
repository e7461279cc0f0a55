package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import com.airbnb.epoxy.EpoxyController

/** The templates screen's list: one TemplateListItemModel (a TemplateItemView) per template; showing the last asks for more. */
class TemplateController : EpoxyController() {
    private var items: List<TemplateItem> = emptyList()
    private var callback: TemplateListCallback? = null
    private var loadMoreCallback: (() -> Unit)? = null

    fun getItems(): List<TemplateItem> = items

    fun setItems(items: List<TemplateItem>) {
        this.items = items
        requestModelBuild()
    }

    fun setCallback(callback: TemplateListCallback) {
        this.callback = callback
    }

    fun setLoadMoreCallback(callback: () -> Unit) {
        loadMoreCallback = callback
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            val model = templateCell(item, index) { callback?.onTemplateClick(item) }
            model.loadMore = if (index == items.lastIndex) loadMoreCallback else null
            add(model)
        }
    }

    companion object {
        /** The section header fills a row (CallbackDispatcher kind 15). */
        @JvmStatic
        fun headerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

        /** A template takes one cell (CallbackDispatcher's other kinds). */
        @JvmStatic
        fun templateSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}

/** The [index]-th template's cell (a TemplateItemView), a tap going to [onClick]; the editor's strip builds the same. */
fun templateCell(item: TemplateItem, index: Int, onClick: () -> Unit): TemplateListItemModel {
    val model = TemplateListItemModel()
    model.id(item.category ?: "", item.template.id ?: index.toString())
    // assignedAttributes: bit 0 the template (setItem), bit 1 gridCol
    model.template = item.template
    model.assignedAttributes.set(0)
    model.gridCol = item.section
    model.assignedAttributes.set(1)
    model.clickListener = View.OnClickListener { onClick() }
    return model
}
