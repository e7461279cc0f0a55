package ixvelio.app.remove.melvovan.screen.home.list

import com.airbnb.epoxy.EpoxyController

/** The templates screen's list: one TemplateItemView per template; binding the last row asks for more. */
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
            add(
                TemplateItemViewModel_(item, { callback?.onTemplateClick(item) }, if (index == items.lastIndex) loadMoreCallback else null)
                    .id(item.category ?: "", item.template.id ?: index.toString())
            )
        }
    }
}
