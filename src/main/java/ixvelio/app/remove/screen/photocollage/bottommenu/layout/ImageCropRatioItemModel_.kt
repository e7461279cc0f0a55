/*
 * Describes one ratio cell of the layout menu to Epoxy. buildView makes a RatioItemView in code,
 * and bind copies the ratio, the selection and the click onto it. a then reads those values back
 * from the view to colour the title, draw a frame of the ratio's shape and attach the click, so it
 * shows whatever bind last set. addTo refuses a model whose bit 0 is clear, and equals and
 * hashCode cover item and selected.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu.layout

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import ixvelio.app.remove.R
import java.util.BitSet

/**
 * The Epoxy model generated for RatioItemView (a ratio of the layout menu): its ratio (the ratio's name and a
 * frame of its shape), whether it is selected, its click.
 */
class ImageCropRatioItemModel_ : EpoxyModel<RatioItemView>(), GeneratedModel<RatioItemView> {
    /** Bit 0 item: addTo rejects the model while it is clear. */
    val assignedAttributes = BitSet(3)
    var item: PhotoCollageRatioItem? = null
    var selected: Boolean = false
    var clickListener: View.OnClickListener? = null

    /**
     * There is no layout id here because buildView creates the view, so asking for a layout fails.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = RatioItemView(parent.context)

    override fun bind(view: RatioItemView) {
        // Throws a NullPointerException when item is null.
        view.ratioItem = item!!
        view.itemSelected = selected
        view.clickListener = clickListener
    }

    override fun b(position: Int, view: RatioItemView) {
        u(position, "The model was changed between being added to the controller and being bound.")
    }

    override fun a(position: Int, view: RatioItemView) {
        u(position, "The model was changed during the bind call.")
        // Selected and normal cells differ only in this one colour, which the title and the frame
        // stroke share.
        val color = view.context.getColor(if (view.itemSelected) R.color.collage_item_selected else R.color.collage_item_normal)
        val ratio = view.ratioItem
        view.findViewById<TextView>(R.id.ratio_title).apply {
            text = ratio.dimensionRatio
            setTextColor(color)
        }
        // The longer side is 24dp and the shorter side follows the ratio. At density 2, 4:5 (0.8)
        // gives 38×48 px and 16:9 gives 48×27 px.
        val side = (24 * view.resources.displayMetrics.density).toInt()
        view.findViewById<ImageView>(R.id.icon).setImageDrawable(GradientDrawable().apply {
            setStroke(4, color)
            setSize(if (ratio.ratio >= 1f) side else (side * ratio.ratio).toInt(), if (ratio.ratio >= 1f) (side / ratio.ratio).toInt() else side)
        })
        view.setOnClickListener(view.clickListener)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        // The check runs once the model is added, so a missing item fails with an
        // IllegalStateException at add time rather than at bind.
        check(assignedAttributes.get(0)) { "A value is required for item" }
    }

    override fun equals(other: Any?): Boolean =
        other is ImageCropRatioItemModel_ && super.equals(other) && item == other.item && selected == other.selected

    /**
     * A null item hashes as 0, and clickListener is left out, as it is in equals.
     */
    override fun hashCode(): Int = (super.hashCode() * 31 + item.hashCode()) * 31 + selected.hashCode()
}
