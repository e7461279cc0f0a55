package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import android.view.View
import app.media.internal.BoundCallback
import collection.CollectionCategoryItemView
import com.airbnb.epoxy.e1_2
import collection.CollectionCategoryModel
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

/**
 * The categories of the insert-layer sheet's collection tab (backgrounds): one cell per category, its sample
 * image and name, the picked one marked; a tap picks it (onCategoryClick, the Epoxy click of app.media.internal's
 * BoundCallback kind 6).
 */
class CollectionCategoryEpoxyController : BaseListEpoxyController<ImageGraphicCategory>() {

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            add(CollectionCategoryModel().apply {
                id("collection_category_${item.id}")
                title = item.name
                url = item.thumbnail
                itemSelected = item == selectedItem
                clickListener = e1_2(BoundCallback(this@CollectionCategoryEpoxyController, item, index, 6))
            })
        }
    }

    companion object {
        /** A category tapped: it is picked and handed to the controller's callback. */
        @JvmStatic
        fun onCategoryClick(
            controller: CollectionCategoryEpoxyController,
            item: ImageGraphicCategory,
            position: Int,
            model: CollectionCategoryModel,
            view: CollectionCategoryItemView,
            clickedView: View,
            index: Int,
        ) {
            controller.select(item)
        }
    }
}
