/*
 * Draws one text-only row of the LUT filter menu, built in code rather than from a layout
 * resource. buildView makes a centered TextView and LutFilterHolder keeps a reference to it. bind
 * then fills that view from item and itemSelected and attaches the click listener. equals and
 * hashCode compare item and selection, so Epoxy's diffing sees a change when either one differs.
 */
package app.lutfilter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import ixvelio.app.remove.network.model.LUTItem

/** The views of a filter of the LUT filter menu: its name. */
class LutFilterHolder : EpoxyHolder() {
    lateinit var title: TextView

    override fun bindView(itemView: View) {
        // The cast only holds for the bare TextView that buildView creates; any other view throws
        // here.
        title = itemView as TextView
    }
}

/**
 * Epoxy's generated model of a filter of the LUT filter menu (LutFilterMenuEpoxyController): its name (a divider
 * shows none), marked while picked; a tap goes to its click listener (app.media.internal.BoundCallback kind 4).
 */
class LutFilterModel : EpoxyModelWithHolder<LutFilterHolder>() {
    var item: LUTItem? = null
    var itemSelected: Boolean = false
    var clickListener: OnModelClickListener<*, *>? = null

    override fun createNewHolder(parent: ViewParent): LutFilterHolder = LutFilterHolder()

    override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        setPadding(24, 24, 24, 24)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tag = createNewHolder(parent).also { it.bindView(this) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: LutFilterHolder) {
        val lut = item
        // A null item and a divider both show empty text, so a divider row is blank but keeps its
        // padding.
        holder.title.text = if (lut == null || lut.isDivider) "" else lut.name
        holder.title.setBackgroundColor(if (itemSelected) PICKED else Color.TRANSPARENT)
        // A null listener passes null, which clears any click handler an earlier bind left on a
        // reused view.
        holder.title.setOnClickListener((clickListener as OnModelClickListener<LutFilterModel, LutFilterHolder>?)?.let { WrappedEpoxyModelClickListener(it) })
    }

    /**
     * No layout resource exists for this row, so any path that asks for one fails instead of
     * inflating.
     */
    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    override fun equals(other: Any?): Boolean = other is LutFilterModel && other.item == item && other.itemSelected == itemSelected && super.equals(other)

    /**
     * A null item hashes to 0, so an unset, selected row hashes to 0 * 31 + 1231 = 1231.
     */
    override fun hashCode(): Int = item.hashCode() * 31 + itemSelected.hashCode()

    companion object {
        @JvmField val PICKED = Color.parseColor("#FFB3D4FF")
    }
}
