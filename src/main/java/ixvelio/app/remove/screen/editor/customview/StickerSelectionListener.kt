package ixvelio.app.remove.screen.editor.customview

/** Hears a sticker picked in the editor's sticker menu, with the graphic views it leaves on the photo. */
interface StickerSelectionListener {
    fun onStickerItemClicked(sticker: ViewIdsState)
}
