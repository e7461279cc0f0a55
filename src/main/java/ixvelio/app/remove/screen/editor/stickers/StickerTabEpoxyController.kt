package ixvelio.app.remove.screen.editor.stickers

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The sticker menu's tab row (the app's missing class, written from its caller, IndexedLambda kind 27, which
 * hands it the menu's callbacks, TemplateSelectionLambda kind 10): each tab its icon; a tap hands the tab and its
 * index to the callbacks.
 */
class StickerTabEpoxyController : EpoxyController() {
    private var callbacks: ((Any?, Any?) -> Any?)? = null

    var tabs: List<StickerTabItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setCallbacks(callbacks: (Any?, Any?) -> Any?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        tabs.forEachIndexed { index, tab ->
            add(TabIconModel(tab.iconUrl) { callbacks?.invoke(tab, index) }.id(index.toLong()))
        }
    }

    /** A tab's icon; a tap selects the tab. */
    class TabIconModel(val iconUrl: String?, val onClick: () -> Unit) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
            val size = (40 * resources.displayMetrics.density).toInt()
            layoutParams = ViewGroup.LayoutParams(size, size)
        }

        override fun bind(view: ImageView) {
            view.load(iconUrl)
            view.setOnClickListener { onClick() }
        }
    }
}
