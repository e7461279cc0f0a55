package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import android.view.View
import collection.CollectionItemEpoxyModel
import collection.CollectionItemView
import app.media.internal.BoundCallback
import com.airbnb.epoxy.e1_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The backgrounds of the collection tab's picked category, one cell each (CollectionItemEpoxyModel, its
 * thumbnail); a tap picks it (onShapeClick, the Epoxy click of app.media.internal's BoundCallback's default
 * kind). Cells take one span of the grid (spanSize, app/dispatch2's ClickDispatcher's default kind).
 */
class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            val model = CollectionItemEpoxyModel()
            model.id("collection_${item.id ?: index}")
            model.url = item.thumbnailPath ?: item.url
            model.assignedAttributes.set(0)
            model.clickListener = e1_2(BoundCallback(this, item, index, 5))
            model.spanSizeOverride { spanCount, position, itemCount -> spanSize(this, spanCount, position, itemCount) }
            add(model)
        }
    }

    companion object {
        /** A background tapped: it is picked and handed to the controller's callback. */
        @JvmStatic
        fun onShapeClick(
            controller: CollectionEpoxyController,
            item: ImageGraphicShape,
            position: Int,
            model: CollectionItemEpoxyModel,
            view: CollectionItemView,
            clickedView: View,
            index: Int,
        ) {
            controller.select(item)
        }

        /** Every background takes one span of the grid. */
        @JvmStatic
        fun spanSize(controller: CollectionEpoxyController, spanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
