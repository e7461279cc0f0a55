package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.airbnb.epoxy.EpoxyController

/**
 * A menu list of items of which one is picked: the items, the picked one, and the callback a pick is
 * handed to. Subclasses add one row per item.
 */
abstract class BaseListEpoxyController<T> : EpoxyController() {

    // Settable as a property too (ComponentProvider fills a controller before it is shown); its JVM name keeps clear of setItems.
    @set:JvmName("putItems")
    var items: List<T> = emptyList()

    var selectedItem: T? = null
        private set

    private var callback: ((T) -> Unit)? = null

    fun setCallback(callback: (T) -> Unit) {
        this.callback = callback
    }

    /** New items; the picked one stays picked while it is among them. */
    fun setItems(items: List<T>) {
        this.items = items
        if (selectedItem !in items) selectedItem = null
        requestModelBuild()
    }

    /** New items, the first one picked (and handed to the callback) when none of them is. */
    fun setDataAndAutoSelect(items: List<T>) {
        setItems(items)
        if (selectedItem == null) items.firstOrNull()?.let(::select)
    }

    /** [item] picked: shown as picked and handed to the callback. */
    fun select(item: T) {
        selectedItem = item
        requestModelBuild()
        callback?.invoke(item)
    }

    /** What a template list hands its callback: the empty-canvas cell, or a template picked. */
    sealed class BaseAction {
        object AddEmpty : BaseAction()
        data class SelectTemplate(val item: ixvelio.app.remove.melvovan.data.template.Template) : BaseAction()
    }
}
