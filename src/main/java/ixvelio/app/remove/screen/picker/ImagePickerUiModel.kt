package ixvelio.app.remove.screen.picker

import gallery.AssetSelection

/**
 * selectedAlbum is null until one is chosen, or when no albums exist.
 */
data class ImagePickerUiModel(
    val allAlbums: List<AssetSelection> = emptyList(),
    val selectedAlbum: AssetSelection? = null,
)
