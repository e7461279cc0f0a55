/*
 * Backs one colour swatch in an Epoxy list: the chained setters store the colour, selection and
 * click, buildView makes the view in code, and bind copies the stored values onto it.
 */
package ixvelio.app.remove.screen.editor.addtext.input

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.imageview.ShapeableImageView

/** The Epoxy model for ColorSwatchView: its colour (null: the "none" swatch), whether it is selected, its click. */
class ColorSwatchModel_ : EpoxyModel<ColorSwatchView>() {
    private var color: String? = null
    private var selected = false
    private var clickListener: View.OnClickListener? = null

    /**
     * Overridden only so chains keep the ColorSwatchModel_ type, e.g. id("none").color(null).
     */
    override fun id(key: CharSequence?): ColorSwatchModel_ = apply { super.id(key) }

    fun color(color: String?) = apply { this.color = color }

    fun itemSelected(selected: Boolean) = apply { this.selected = selected }

    fun clickListener(listener: View.OnClickListener?) = apply { clickListener = listener }

    /**
     * Epoxy never needs a layout here because buildView creates the view itself.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun buildView(parent: ViewGroup): View = ColorSwatchView(parent.context, null)

    override fun bind(view: ColorSwatchView) {
        view.setItemSelected(selected)
        view.setClickListener(clickListener)
        val swatch = view.binding.swatch as ShapeableImageView
        // A null colour (the "none" swatch) leaves the swatch as it is, and a string
        // Color.parseColor can't read throws IllegalArgumentException.
        color?.let {
            swatch.setBackgroundColor(Color.parseColor(it))
            swatch.setImageDrawable(null)
        }
        (view.binding.selectedIndicator as ImageView).visibility = if (selected) View.VISIBLE else View.GONE
        view.setOnClickListener(clickListener)
    }

    /**
     * The click listener is not compared, so models differing only in their listener count as
     * equal and Epoxy skips the rebind.
     */
    override fun equals(other: Any?): Boolean =
        other is ColorSwatchModel_ && super.equals(other) && color == other.color && selected == other.selected

    override fun hashCode(): Int = (super.hashCode() * 31 + color.hashCode()) * 31 + selected.hashCode()
}
