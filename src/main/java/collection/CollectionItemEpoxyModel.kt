/*
 * Epoxy model for a CollectionItemView that is built in code rather than from a layout resource.
 * Its three attributes, url, requirePro and clickListener, reach the view through bind, while the
 * bind that takes a previous model copies only those that changed. equals and hashCode use the
 * same fields and compare clickListener only by whether it is null, so diffing and partial binds
 * agree. addTo refuses the model unless bit 0 of assignedAttributes is set.
 */
package collection

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.e1_2
import com.google.android.material.imageview.ShapeableImageView
import java.util.BitSet
import ixvelio.app.remove.R

class CollectionItemEpoxyModel : EpoxyModel<CollectionItemView>(), GeneratedModel<CollectionItemView> {
    var url: String? = null
    /**
     * One bit per attribute, but only bit 0 is checked, in addTo.
     */
    val assignedAttributes = BitSet(3)
    var requirePro: Boolean = false
    var clickListener: e1_2? = null

    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * Starts a Coil load of url into secondView, with the placeholder drawable also used on error,
     * shows firstView only for requirePro items, and attaches clickListener to the holder.
     */
    override fun a(position: Int, holder: CollectionItemView) {
        u(position, "The model was changed during the bind call.")
        holder.apply {
            (binding.secondView as ShapeableImageView).let { image ->
                val imageUrl = url
                val loader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(imageUrl)
                request.target(image)
                request.placeholder(R.drawable.ic_image_place_holder)
                request.error(R.drawable.ic_image_place_holder)
                // enqueue is asynchronous, so the image arrives after this bind returns.
                loader.enqueue(request.build())
            }
            (binding.firstView as ImageView).visibility = if (requirePro) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener(clickListener)
        }
    }

    override fun b(position: Int, holder: CollectionItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for setUrl")
        }
    }

    override fun bind(view: CollectionItemView) {
        view.requirePro = requirePro
        view.clickListener = clickListener
        // url!! throws NullPointerException if no url was given.
        view.url = url!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CollectionItemEpoxyModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (if (url != null) url != that.url else that.url != null) {
            return false
        }
        if (requirePro != that.requirePro) {
            return false
        }
        // Listeners are compared only by null-ness, so swapping one non-null listener for another
        // still leaves the two models equal.
        if ((if (clickListener == null) 0 else 1) != (if (that.clickListener == null) 0 else 1)) {
            return false
        }
        return true
    }

    override fun bind(view: CollectionItemView, previous: EpoxyModel<*>) {
        // A previous model of another type gives no baseline, so every field is written.
        if (previous !is CollectionItemEpoxyModel) {
            view.requirePro = requirePro
            view.clickListener = clickListener
            view.url = url!!
            return
        }
        if (requirePro != previous.requirePro) {
            view.requirePro = requirePro
        }
        // This matches equals: a new non-null listener that replaces an old non-null one is not
        // written here.
        if ((if (clickListener == null) 0 else 1) != (if (previous.clickListener == null) 0 else 1)) {
            view.clickListener = clickListener
        }
        if (if (url != null) url != previous.url else previous.url != null) {
            view.url = url!!
        }
    }

    override fun k(): Int = 0

    override fun j(totalSpanCount: Int): Int = totalSpanCount

    /**
     * Only the listener is cleared; url and requirePro stay on the view until the next bind.
     */
    override fun unbind(view: CollectionItemView) {
        view.clickListener = null
    }

    override fun buildView(parent: ViewGroup): View {
        val context = parent.context
        val view = CollectionItemView(context, null)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item takes the full width and gets
        // its height from its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        // Example: with super.hashCode() 1, url null, requirePro true and a listener set, the
        // value goes 28629151, then 887503682 here, then 27512614143, which wraps in Int to
        // 1742810367.
        result = (result + (url?.hashCode() ?: 0)) * 31 + (if (requirePro) 1 else 0)
        result = result * 31 + if (clickListener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CollectionItemViewModel_{" +
                "url_String=" + url +
                ", requirePro_Boolean=" + requirePro +
                ", clickListener_OnClickListener=" + clickListener +
                "}" +
                super.toString()
    }

    override fun id(id: Long): EpoxyModel<CollectionItemView> {
        super.id(id)
        return this
    }
}
