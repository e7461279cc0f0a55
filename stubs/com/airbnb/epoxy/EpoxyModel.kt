// Stand-in for Airbnb Epoxy's EpoxyModel (com.airbnb:epoxy, an Android-only AAR): one row of an EpoxyController,
// with its id, its span size in a grid and how it makes and binds its view. Generated models (`Xxx_`) override
// buildView/bind and return their own type from id(...).
package com.airbnb.epoxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class EpoxyModel<T : View> {

    /** Span size in a grid of [totalSpanCount] columns, given in place of the model's own. */
    fun interface SpanSizeOverrideCallback {
        fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int
    }

    private var id: Long = nextAutoId--
    private var spanSizeOverride: SpanSizeOverrideCallback? = null

    fun id(): Long = id

    open fun id(id: Long): EpoxyModel<T> = apply { this.id = id }

    open fun id(key: CharSequence?): EpoxyModel<T> = id(hash64(key))

    open fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<T> =
        id(otherKeys.fold(hash64(key)) { acc, k -> 31 * acc + hash64(k) })

    open fun spanSizeOverride(callback: SpanSizeOverrideCallback?): EpoxyModel<T> =
        apply { spanSizeOverride = callback }

    open fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = j(totalSpanCount)

    /** R8-renamed one-argument span size (a generated full-span model answers totalSpanCount). */
    open fun j(totalSpanCount: Int): Int = 1

    fun spanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        spanSizeOverride?.getSpanSize(totalSpanCount, position, itemCount)
            ?: getSpanSize(totalSpanCount, position, itemCount)

    /** The layout buildView inflates, for models that don't build their view in code. */
    protected abstract fun getDefaultLayout(): Int

    /** Models of one type share views; by default one type per model class. */
    open fun getViewType(): Int = javaClass.name.hashCode()

    open fun buildView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getDefaultLayout(), parent, false)

    open fun bind(view: T) {}

    /** Binds over a view that showed [previouslyBoundModel] (generated models push only what changed). */
    open fun bind(view: T, previouslyBoundModel: EpoxyModel<*>) = bind(view)

    private var hashCodeWhenAdded = 0
    private var addedToController = false

    /** Remembers the model's state when a controller adds it (Epoxy's debug validation). */
    protected fun addWithDebugValidation(controller: EpoxyController) {
        addedToController = true
        hashCodeWhenAdded = hashCode()
    }

    /** R8-renamed addWithDebugValidation (public: a controller's withModels lambda calls it on the models it adds). */
    fun d(controller: EpoxyController) = addWithDebugValidation(controller)

    /** R8-renamed getViewType as a generated model of a view built in code answers it (0: by the model's class, as here always). */
    open fun k(): Int = 0

    /** R8-renamed validateStateHasNotChangedSinceAdded: a model changed after it was added is a bug. */
    protected fun u(position: Int, message: String) {
        if (addedToController && hashCode() != hashCodeWhenAdded) {
            throw IllegalStateException("$message (model ${javaClass.simpleName} at position $position)")
        }
    }

    /** Models are equal by id and view type, as Epoxy's base model; generated models add their attributes. */
    override fun equals(other: Any?): Boolean =
        other is EpoxyModel<*> && other.javaClass == javaClass && other.id == id && other.getViewType() == getViewType()

    override fun hashCode(): Int = (id xor (id ushr 32)).toInt() * 31 + getViewType()

    open fun unbind(view: T) {}

    /** A generated model's attribute is about to change: not allowed once a controller holds the model. */
    fun onMutation() {
        if (addedToController) throw IllegalStateException("Epoxy attribute fields on a model cannot be changed once the model is added to a controller (${javaClass.simpleName})")
    }

    open fun addTo(controller: EpoxyController) {
        controller.addInternal(this)
    }

    companion object {
        private var nextAutoId = -1L

        /** A 64-bit FNV-1a hash of the key, as Epoxy turns string ids into numbers. */
        internal fun hash64(key: CharSequence?): Long {
            if (key == null) return 0
            var hash = -0x340d631b7bdddcdbL
            for (c in key) {
                hash = hash xor c.code.toLong()
                hash *= 0x100000001b3L
            }
            return hash
        }
    }
}

/**
 * What an Epoxy-generated model adds: R8-renamed handlePreBind (b) before its bind and handlePostBind (a) after
 * it (the view's @AfterPropsSet callback runs there).
 */
interface GeneratedModel<T> {
    fun b(position: Int, view: T)
    fun a(position: Int, view: T)
}

/** A click on a view of a model's row: the model, its row view, the clicked view and the row's position. */
fun interface OnModelClickListener<T : EpoxyModel<*>, V> {
    fun onClick(model: T, parentView: V, clickedView: View, position: Int)
}

/**
 * The View.OnClickListener generated models give their views: it finds the row the clicked view belongs to
 * and hands its bound model and position to the model click listener.
 */
class WrappedEpoxyModelClickListener<T : EpoxyModel<*>, V>(
    private val listener: OnModelClickListener<T, V>,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(clickedView: View) {
        var row: View = clickedView
        var parent = row.parent
        while (parent is View && parent !is EpoxyRecyclerView) {
            row = parent
            parent = row.parent
        }
        val recyclerView = parent as? EpoxyRecyclerView ?: return
        val holder = recyclerView.getChildViewHolder(row) as? EpoxyViewHolder ?: return
        val model = holder.model ?: return
        // A model with a holder (EpoxyModelWithHolder) hands its holder, kept in the row view's tag.
        val parentView = holder.itemView.tag as? EpoxyHolder ?: holder.itemView
        listener.onClick(model as T, parentView as V, clickedView, holder.bindingAdapterPosition)
    }
}
