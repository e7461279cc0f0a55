package ixvelio.app.remove.screen.editor.stickers.pager

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

/**
 * The grid of a sticker page (the app's missing class, written from its callers: CallbackDispatcher kind 3, the
 * span a sticker takes; IndexedLambda kind 28, which hands it the page's callbacks, CallbackDispatcher kind 29):
 * each sticker its picture; a tap hands the sticker to the callbacks.
 */
class StickerItemEpoxyController : EpoxyController() {
    private var callbacks: ((Any?) -> Any?)? = null

    var items: List<StickerItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    fun setCallbacks(callbacks: (Any?) -> Any?) {
        this.callbacks = callbacks
    }

    override fun buildModels() {
        items.forEach { item -> add(StickerModel(item) { callbacks?.invoke(item) }.id(item.url)) }
    }

    /** A sticker's picture; a tap picks it. */
    class StickerModel(val item: StickerItem, val onClick: () -> Unit) : EpoxyModel<ImageView>() {
        override fun getDefaultLayout(): Int = 0

        override fun buildView(parent: ViewGroup): View = ImageView(parent.context).apply {
            val size = (64 * resources.displayMetrics.density).toInt()
            layoutParams = ViewGroup.LayoutParams(size, size)
        }

        override fun bind(view: ImageView) {
            view.load(item.url)
            view.setOnClickListener { onClick() }
        }
    }

    companion object {
        /** A sticker takes one cell of the page's grid. */
        @JvmStatic
        fun stickerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
