package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.media.internal.BoundCallback
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/** The graphic categories of the insert-layer sheet, one row each; a tap picks it (BoundCallback kind 1). */
class GraphicCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {
    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(GraphicCategoryModel().apply {
                id(item.id)
                title = item.name
                itemSelected = item == selectedItem
                clickListener = BoundCallback(this@GraphicCategoryEpoxyController, item, index, 1)
            })
        }
    }

    companion object {
        /** A category tapped: it is picked and handed to the controller's callback. */
        @JvmStatic
        fun onCategoryClick(controller: GraphicCategoryEpoxyController, item: ImageGraphicCategory, position: Int, model: GraphicCategoryModel, holder: GraphicCategoryHolder, view: View, index: Int) {
            controller.select(item)
        }
    }
}

/** The graphics of the picked category, one row each; a tap picks it (BoundCallback kind 2). */
class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(GraphicModel().apply {
                id(item.id ?: "graphic_$index")
                title = item.name ?: item.category ?: ""
                itemSelected = item == selectedItem
                clickListener = BoundCallback(this@GraphicEpoxyController, item, index, 2)
            })
        }
    }

    companion object {
        /** Every graphic takes one span of the grid (ClickDispatcher kind 15). */
        @JvmStatic
        fun spanSize(controller: GraphicEpoxyController, spanCount: Int, position: Int, itemCount: Int): Int = 1

        /** A graphic tapped: it is picked and handed to the controller's callback. */
        @JvmStatic
        fun onShapeClick(controller: GraphicEpoxyController, item: ImageGraphicShape, position: Int, model: GraphicModel, holder: GraphicHolder, view: View, index: Int) {
            controller.select(item)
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
