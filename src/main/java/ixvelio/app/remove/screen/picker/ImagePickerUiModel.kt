package ixvelio.app.remove.screen.picker

import gallery.Album

/**
 * selectedAlbum is null until one is chosen, or when no albums exist.
 */
data class ImagePickerUiModel(
    val allAlbums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null,
) {
    /** The album switch shows only when there is another album to switch to. */
    val isMoreThanOneAlbum: Boolean get() = allAlbums.size > 1
}
