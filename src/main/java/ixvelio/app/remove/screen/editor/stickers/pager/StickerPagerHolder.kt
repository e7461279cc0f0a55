package ixvelio.app.remove.screen.editor.stickers.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** One page of the sticker pager (the app's missing class, written from its caller: CallbackDispatcher's last kind passes a tapped sticker to onItemClick). */
class StickerPagerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var onItemClick: ((StickerItem) -> Unit)? = null
}
