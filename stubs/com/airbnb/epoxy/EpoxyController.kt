// Stand-in for Airbnb Epoxy's EpoxyController (com.airbnb:epoxy, an Android-only AAR): buildModels() adds the
// models of the rows; requestModelBuild() runs it again on the main thread (several requests before it runs make
// one build) and the adapter then shows the new models. No diffing: every build replaces all rows.
package com.airbnb.epoxy

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EpoxyController {

    val adapter = EpoxyControllerAdapter(this)

    /** Columns of the grid the rows are shown in (EpoxyRecyclerView keeps it in step). */
    var spanCount: Int = 1

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int =
            adapter.models[position].spanSize(spanCount, position, adapter.getItemCount())
    }

    private val handler = Handler(Looper.getMainLooper())
    private var buildPending = false
    private var building: ArrayList<EpoxyModel<*>>? = null

    protected abstract fun buildModels()

    val isBuildingModels: Boolean get() = building != null

    fun requestModelBuild() {
        if (buildPending) return
        buildPending = true
        handler.post {
            buildPending = false
            building = ArrayList()
            try {
                buildModels()
                adapter.setModels(building!!)
            } finally {
                building = null
            }
        }
    }

    fun addInternal(model: EpoxyModel<*>) {
        val models = checkNotNull(building) { "You can only add models inside the buildModels() call" }
        models += model
    }

    protected fun add(model: EpoxyModel<*>) = model.addTo(this)

    protected fun add(models: List<EpoxyModel<*>>) = models.forEach { it.addTo(this) }

    /** Called after the adapter bound [boundModel] at [position]. */
    protected open fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?,
    ) {}

    internal fun modelBound(holder: EpoxyViewHolder, model: EpoxyModel<*>, position: Int, previous: EpoxyModel<*>?) =
        onModelBound(holder, model, position, previous)
}

/** The row holder: the view a model built, and the model bound to it. */
class EpoxyViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {
    var model: EpoxyModel<*>? = null
        internal set
}

/** The RecyclerView adapter of an EpoxyController: one row per model of its last build. */
class EpoxyControllerAdapter(private val controller: EpoxyController) : RecyclerView.Adapter<EpoxyViewHolder>() {

    var models: List<EpoxyModel<*>> = emptyList()
        private set

    internal fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    override fun getItemViewType(position: Int): Int = viewTypeOf(models[position])

    /** A model's view type; 0 (a generated model of a view built in code) means one type per model class. */
    private fun viewTypeOf(model: EpoxyModel<*>): Int = model.getViewType().takeIf { it != 0 } ?: model.javaClass.name.hashCode()

    override fun getItemId(position: Int): Long = models[position].id()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpoxyViewHolder {
        val model = models.first { viewTypeOf(it) == viewType }
        return EpoxyViewHolder(model.buildView(parent))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: EpoxyViewHolder, position: Int) {
        val model = models[position] as EpoxyModel<android.view.View>
        val previous = holder.model
        holder.model = model
        val generated = model as? GeneratedModel<android.view.View>
        generated?.b(position, holder.itemView)
        if (previous != null && previous.javaClass == model.javaClass) model.bind(holder.itemView, previous) else model.bind(holder.itemView)
        generated?.a(position, holder.itemView)
        controller.modelBound(holder, model, position, previous)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewRecycled(holder: EpoxyViewHolder) {
        (holder.model as EpoxyModel<android.view.View>?)?.unbind(holder.itemView)
        holder.model = null
    }
}
