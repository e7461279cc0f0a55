package ixvelio.app.remove.melvovan.screen.home.list

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import app.view.DisplayUtils
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

/** The templates screen's category tabs: one tab per category, the selected one highlighted. */
class TemplateCategoryController : EpoxyController() {
    private var items: List<MelvoVanHomeTemplateCategory> = emptyList()
    private var selectedItem: MelvoVanHomeTemplateCategory? = null
    private var callback: TemplateListCallback? = null

    fun getItems(): List<MelvoVanHomeTemplateCategory> = items

    fun setItems(items: List<MelvoVanHomeTemplateCategory>) {
        this.items = items
        requestModelBuild()
    }

    fun getSelectedItem(): MelvoVanHomeTemplateCategory? = selectedItem

    fun setSelectedItem(item: MelvoVanHomeTemplateCategory?) {
        selectedItem = item
        requestModelBuild()
    }

    fun setCallback(callback: TemplateListCallback) {
        this.callback = callback
    }

    override fun buildModels() {
        items.forEachIndexed { index, category ->
            add(CategoryTabModel(category, category == selectedItem) { callback?.onCategoryClick(category, index) }.id(category.id ?: "category-$index"))
        }
    }

    /** One tab: the category's name; a click picks it. */
    class CategoryTabModel(
        val category: MelvoVanHomeTemplateCategory,
        val selected: Boolean,
        val onClick: () -> Unit,
    ) : EpoxyModel<TextView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): TextView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            val h = DisplayUtils.dpToPx(12f)
            val v = DisplayUtils.dpToPx(6f)
            setPadding(h, v, h, v)
        }

        override fun bind(view: TextView) {
            view.text = category.titleName ?: category.id
            view.isSelected = selected
            view.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
            view.setBackgroundColor(if (selected) Color.BLACK else Color.TRANSPARENT)
            view.setOnClickListener { onClick() }
        }
    }
}
