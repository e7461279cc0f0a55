package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import uw.EditorMenuItem

/**
 * The layer editor's layers, topmost first, and its background: the list the layer menu shows
 * (one row a layer, tapping it goes to the callbacks) and the editor looks its layers up in.
 */
class EditorMainMenuEpoxyController : EpoxyController() {

    var items: List<EditorMenuItem> = emptyList()
        private set

    var backgroundItem: EditorMenuBackgroundItem = EditorMenuBackgroundItem(View.NO_ID)

    private var callbacks: ((View, EditorMenuItem) -> Unit)? = null

    fun setCallbacks(callbacks: (View, EditorMenuItem) -> Unit) {
        this.callbacks = callbacks
    }

    fun indexOf(item: EditorMenuItem): Int = items.indexOfFirst { it.layerId == item.layerId }

    /** Adds the layer at [index] (0 is the top); the background replaces the background. */
    fun addLayer(layer: EditorMenuItem, index: Int) {
        if (layer is EditorMenuBackgroundItem) backgroundItem = layer
        else items = items.toMutableList().apply { add(index.coerceIn(0, size), layer) }
        requestModelBuild()
    }

    fun removeLayer(item: EditorMenuItem) {
        items = items.filter { it.layerId != item.layerId }
        requestModelBuild()
    }

    /** Puts the new state of a layer in its place. */
    fun refreshLayer(item: EditorMenuItem) {
        if (item is EditorMenuBackgroundItem && item.layerId == backgroundItem.layerId) backgroundItem = item
        else items = items.map { if (it.layerId == item.layerId) item else it }
        requestModelBuild()
    }

    fun moveModel(fromPosition: Int, toPosition: Int) {
        items = items.toMutableList().apply { add(toPosition, removeAt(fromPosition)) }
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item -> add(EditorLayerItemModel(item, callbacks)) }
    }
}

/** A row of the layer list: the layer's kind and title; a tap goes to the callbacks. */
class EditorLayerItemModel(val item: EditorMenuItem, val callbacks: ((View, EditorMenuItem) -> Unit)?) : EpoxyModel<TextView>() {
    init {
        id(item.layerId.toLong())
    }

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: android.view.ViewGroup): View = TextView(parent.context).apply { setPadding(24, 16, 24, 16) }

    override fun bind(view: TextView) {
        view.text = when (item) {
            is EditorMenuImageItem -> item.title ?: "Image"
            is EditorMenuTextItem -> item.textItem.text
            else -> "Layer"
        }
        view.setOnClickListener { callbacks?.invoke(it, item) }
    }
}

/**
 * The layer list's header row, a drag and swipe target of the layer menu as the item rows are.
 * The controller builds none: nothing in the tree says what the header shows.
 */
class EditorLayerHeaderModel : EpoxyModel<TextView>() {
    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: android.view.ViewGroup): View = TextView(parent.context)
}
