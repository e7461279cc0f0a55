package ixvelio.app.remove.screen.picker

import gallery.Album

/** What the picker's album list (AlbumPickerController) reports: the album tapped. */
interface AlbumSelectionListener {
    fun onAlbumSelected(album: Album)
}
