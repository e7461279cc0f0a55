package ixvelio.app.remove.screen.editor.stickers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem

/**
 * The editor's sticker menu (the app's missing class, written from its caller: CallbackDispatcher kind 28 hands it
 * the sticker picked on a page): the pick goes to its listener.
 */
class StickerMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var stickerListener: ((StickerItem) -> Unit)? = null

    fun onStickerSelected(item: StickerItem) {
        stickerListener?.invoke(item)
    }
}
