package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The insert-layer sheet's tab bar: one tab per page, its title, the shown one marked; a tap marks it and hands
 * the tab and its index to the callback (editor.listeners.TemplateSelectionLambda kind 12 turns the pager).
 */
class TabEpoxyController : EpoxyController() {
    private var items: List<InsertTab> = emptyList()
    private var selectedItem: InsertTab? = null
    private var callback: ((Any?, Any?) -> Any?)? = null

    fun setItems(items: List<InsertTab>) {
        this.items = items
        requestModelBuild()
    }

    fun setCallback(callback: (Any?, Any?) -> Any?) {
        this.callback = callback
    }

    fun setSelectedItem(item: InsertTab) {
        selectedItem = item
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEachIndexed { index, tab ->
            add(TabModel(tab, tab == selectedItem) {
                setSelectedItem(tab)
                callback?.invoke(tab, index)
            })
        }
    }

    /** A tab of the bar: its title, selected while its page is shown. */
    class TabModel(val tab: InsertTab, val picked: Boolean, val onClick: () -> Unit) : EpoxyModel<TextView>() {
        init {
            id("insert_tab_${tab.name}")
        }

        override fun getDefaultLayout(): Int =
            throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

        override fun buildView(parent: ViewGroup): View = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }

        override fun bind(view: TextView) {
            view.setText(tab.titleRes)
            view.isSelected = picked
            view.setOnClickListener { onClick() }
        }
    }

    companion object {
        /** A tab takes one cell (CallbackDispatcher kind 14). */
        @JvmStatic
        fun tabSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
