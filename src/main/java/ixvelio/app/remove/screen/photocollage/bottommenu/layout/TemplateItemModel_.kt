/*
 * Describes one template cell of the layout menu to Epoxy. buildView makes a
 * PhotoCollageLayoutItemView in code, and bind copies the template, direction, selection and click
 * onto it. a reads those values back from the view to load the thumbnail, show the selection frame
 * and the pro mark, and attach the click. addTo refuses the model unless bits 0 and 2 of
 * assignedAttributes are set.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import java.util.BitSet

/**
 * The Epoxy model generated for PhotoCollageLayoutItemView (a layout of the layout menu): its template
 * (thumbnail; the pro mark when the template is pro), its direction, whether it is selected, its click.
 */
class TemplateItemModel_ : EpoxyModel<PhotoCollageLayoutItemView>(), GeneratedModel<PhotoCollageLayoutItemView> {
    /** Bit 0 template, bit 2 direction: addTo rejects the model while either is clear. */
    val assignedAttributes = BitSet(4)
    var template: Template? = null
    var direction: LayoutDirection? = null
    var selected: Boolean = false
    var clickListener: View.OnClickListener? = null

    /**
     * There is no layout id here because buildView creates the view.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = PhotoCollageLayoutItemView(parent.context)

    override fun bind(view: PhotoCollageLayoutItemView) {
        // Both !! here throw when template or direction is null.
        view.template = template!!
        view.direction = direction!!
        view.itemSelected = selected
        view.clickListener = clickListener
    }

    override fun b(position: Int, view: PhotoCollageLayoutItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun a(position: Int, view: PhotoCollageLayoutItemView) {
        u(position, "The model was changed during the bind call.")
        view.findViewById<ImageView>(R.id.img_layout).load(view.template.thumbnail)
        // INVISIBLE keeps the frame's space, so selecting a cell does not shift its content.
        view.findViewById<View>(R.id.collage_selected_layout).visibility = if (view.itemSelected) View.VISIBLE else View.INVISIBLE
        // GONE takes the pro mark out of the layout for templates that are not pro.
        view.findViewById<View>(R.id.ic_premium).visibility = if (view.template.requiredPro) View.VISIBLE else View.GONE
        view.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        check(assignedAttributes.get(0)) { "A value is required for template" }
        // Bit 1 is not checked, so only template and direction are required.
        check(assignedAttributes.get(2)) { "A value is required for direction" }
    }

    /**
     * Listeners count only as set or unset, so a new listener object on each build does not make
     * the model look changed.
     */
    override fun equals(other: Any?): Boolean =
        other is TemplateItemModel_ && super.equals(other) && template == other.template && direction == other.direction && selected == other.selected &&
            (clickListener == null) == (other.clickListener == null)

    /**
     * A null template or direction hashes as 0, and the listener is left out.
     */
    override fun hashCode(): Int = ((super.hashCode() * 31 + template.hashCode()) * 31 + direction.hashCode()) * 31 + selected.hashCode()
}
