/*
 * Carries an adjustment tile's settings through chained setters into an AdjustItemView that
 * buildView creates in code. bind copies those settings onto the view and its binding, and unbind
 * detaches the click listener. equals compares icon, title and selection, but for the listener
 * only whether one is set, so replacing one listener with another does not count as a change.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * The Epoxy model generated for [AdjustItemView] (Epoxy's annotation processor is not run here): the
 * adjustment's icon, its title (the icon's description), whether it is picked, and its click listener.
 */
class AdjustItemViewModel_ : EpoxyModel<AdjustItemView>() {
    private var icon = -1
    private var title = ""
    private var itemSelected = false
    private var clickListener: View.OnClickListener? = null

    fun id(key: String): AdjustItemViewModel_ = apply { super.id(key) }

    fun icon(icon: Int): AdjustItemViewModel_ = apply { this.icon = icon }

    fun title(title: String): AdjustItemViewModel_ = apply { this.title = title }

    fun itemSelected(itemSelected: Boolean): AdjustItemViewModel_ = apply { this.itemSelected = itemSelected }

    fun clickListener(clickListener: View.OnClickListener?): AdjustItemViewModel_ = apply { this.clickListener = clickListener }

    /**
     * Views come only from buildView, so there is no layout to return, and a call throws.
     */
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun getViewType(): Int = 0

    override fun buildView(parent: ViewGroup): View = AdjustItemView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: AdjustItemView) {
        view.icon = icon
        view.title = title
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        // An icon left at the default -1, or set to 0, loads no image.
        if (icon > 0) view.binding.icon.setImageResource(icon)
        view.binding.icon.contentDescription = title
        view.binding.root.isSelected = itemSelected
        view.binding.icon.isSelected = itemSelected
        view.binding.root.setOnClickListener(clickListener)
    }

    /**
     * Clearing the listener keeps a recycled view from still reporting taps for the model it
     * showed before.
     */
    override fun unbind(view: AdjustItemView) {
        view.binding.root.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean = other is AdjustItemViewModel_ && super.equals(other) &&
        icon == other.icon && title == other.title && itemSelected == other.itemSelected &&
        (clickListener == null) == (other.clickListener == null)

    /**
     * The listener is left out, matching equals, so models that are equal always hash alike.
     */
    override fun hashCode(): Int =
        ((super.hashCode() * 31 + icon) * 31 + title.hashCode()) * 31 + (if (itemSelected) 1 else 0)
}
