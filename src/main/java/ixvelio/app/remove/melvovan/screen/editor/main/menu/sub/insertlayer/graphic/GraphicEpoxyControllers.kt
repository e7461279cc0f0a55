package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/** The graphic categories of the insert-layer sheet, one row each; a tap picks it. */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEach { item -> add(ListRowModel(item.id, item.name, item == selectedItem) { select(item) }) }
    }
}

/** The graphics of the picked category, one row each; a tap picks it. */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(ListRowModel(item.id ?: "graphic_$index", item.name ?: item.category ?: "", item == selectedItem) { select(item) })
        }
    }
}

/** A row of a pick list: its label, marked while picked; a tap runs [onClick]. */
class ListRowModel(key: String, val label: String, val picked: Boolean, val onClick: () -> Unit) : EpoxyModel<TextView>() {
    init {
        id(key)
    }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply { setPadding(24, 16, 24, 16) }

    override fun bind(view: TextView) {
        view.text = label
        view.isSelected = picked
        view.setOnClickListener { onClick() }
    }
}
