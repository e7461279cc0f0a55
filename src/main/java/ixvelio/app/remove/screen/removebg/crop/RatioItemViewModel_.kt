/*
 * Epoxy model for one ratio item. The controller sets the ratio, selection and click listener
 * through chained setters, buildView makes a RatioItemView in code, and bind copies the three
 * values onto the view before calling its own bind().
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/** Epoxy's model of RatioItemView (what its annotation processor writes): sets the props, then bind(). */
class RatioItemViewModel_ : EpoxyModel<RatioItemView>() {
    /**
     * Must be set before bind, or reading it throws.
     */
    lateinit var ratio: Ratio
    var itemSelected: Boolean = false
    var clickListener: View.OnClickListener? = null

    fun ratio(ratio: Ratio) = apply { this.ratio = ratio }
    fun itemSelected(itemSelected: Boolean) = apply { this.itemSelected = itemSelected }
    fun clickListener(clickListener: View.OnClickListener?) = apply { this.clickListener = clickListener }

    /**
     * Returns this type so the chain keeps these setters.
     */
    override fun id(key: CharSequence?): RatioItemViewModel_ = apply { super.id(key) }

    /**
     * 0 means no layout resource: buildView creates the view instead.
     */
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = RatioItemView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: RatioItemView) {
        view.ratio = ratio
        view.itemSelected = itemSelected
        view.clickListener = clickListener
        view.bind()
    }
}
