package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener

/** The views of a graphic category's row of the insert-layer sheet: its name. */
class GraphicCategoryHolder : EpoxyHolder() {
    lateinit var title: TextView

    override fun bindView(itemView: View) {
        title = itemView as TextView
    }
}

/**
 * Epoxy's generated model of a graphic category's row (GraphicCategoryEpoxyController): its name, marked while
 * picked; a tap goes to its click listener (app.media.internal.BoundCallback kind 1) with this model and holder.
 */
class GraphicCategoryModel : EpoxyModelWithHolder<GraphicCategoryHolder>() {
    var title: String = ""
    var itemSelected: Boolean = false
    var clickListener: OnModelClickListener<*, *>? = null

    override fun createNewHolder(parent: ViewParent): GraphicCategoryHolder = GraphicCategoryHolder()

    override fun buildView(parent: ViewGroup): View =
        rowView(parent).also { view -> view.tag = createNewHolder(parent).also { it.bindView(view) } }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: GraphicCategoryHolder) {
        holder.title.text = title
        holder.title.isSelected = itemSelected
        holder.title.setOnClickListener((clickListener as OnModelClickListener<GraphicCategoryModel, GraphicCategoryHolder>?)?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}

/** The views of a graphic's row of the insert-layer sheet: its name. */
class GraphicHolder : EpoxyHolder() {
    lateinit var title: TextView

    override fun bindView(itemView: View) {
        title = itemView as TextView
    }
}

/**
 * Epoxy's generated model of a graphic's row (GraphicEpoxyController): its name, marked while picked; a tap goes
 * to its click listener (app.media.internal.BoundCallback kind 2) with this model and holder.
 */
class GraphicModel : EpoxyModelWithHolder<GraphicHolder>() {
    var title: String = ""
    var itemSelected: Boolean = false
    var clickListener: OnModelClickListener<*, *>? = null

    override fun createNewHolder(parent: ViewParent): GraphicHolder = GraphicHolder()

    override fun buildView(parent: ViewGroup): View =
        rowView(parent).also { view -> view.tag = createNewHolder(parent).also { it.bindView(view) } }

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: GraphicHolder) {
        holder.title.text = title
        holder.title.isSelected = itemSelected
        holder.title.setOnClickListener((clickListener as OnModelClickListener<GraphicModel, GraphicHolder>?)?.let { WrappedEpoxyModelClickListener(it) })
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
}

private fun rowView(parent: ViewGroup): TextView = TextView(parent.context).apply { setPadding(24, 16, 24, 16) }
