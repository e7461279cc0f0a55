package ixvelio.app.remove.screen.editor.stickers

import ixvelio.app.remove.screen.editor.stickers.pager.StickerItem

/** One tab of the editor's sticker menu: its icon and its stickers. */
data class StickerTabItem(val iconUrl: String?, val stickers: List<StickerItem>)
