package ixvelio.app.remove.screen.editor.stickers.pager

/**
 * The grid of a sticker page (the app's missing class, written from its one caller, CallbackDispatcher kind 3:
 * the span a sticker takes).
 */
class StickerItemEpoxyController {
    companion object {
        /** A sticker takes one cell of the page's grid. */
        @JvmStatic
        fun stickerSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
    }
}
