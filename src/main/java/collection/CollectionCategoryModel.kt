/*
 * Epoxy model whose item view is built in code. bind copies its four fields onto the view and also
 * fills the view's binding directly: a Coil request for the icon with the same placeholder for
 * loading and error, the title text, the selected state and the click listener.
 */
package collection

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R

/**
 * Epoxy's generated model of a category of the insert-layer sheet's collection tab (CollectionCategoryItemView):
 * its sample image, its name, marked while picked; a tap goes to [clickListener].
 */
class CollectionCategoryModel : EpoxyModel<CollectionCategoryItemView>() {
    var title: String = ""
    var url: String? = null
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    /**
     * Always throws; Epoxy builds this item through buildView instead.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = CollectionCategoryItemView(parent.context)

    override fun bind(view: CollectionCategoryItemView) {
        view.title = title
        view.url = url
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        val icon = view.binding.icon as ShapeableImageView
        Coil.imageLoader(icon.context).enqueue(
            ImageRequest.Builder(icon.context).data(url).target(icon)
                .placeholder(R.drawable.ic_image_place_holder).error(R.drawable.ic_image_place_holder).build()
        )
        (view.binding.title as TextView).text = title
        view.isSelected = itemSelected
        view.setOnClickListener(clickListener)
    }

    /**
     * Only the click listener is cleared, on the view's field and on the view itself; the image
     * and title stay until the next bind.
     */
    override fun unbind(view: CollectionCategoryItemView) {
        view.clickListener = null
        view.setOnClickListener(null)
    }
}
