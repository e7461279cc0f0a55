package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.update

// Loads all albums and selects the first one
suspend fun ImagePickerViewModel.loadAlbums() {
    val albums = repository.fetchAlbums()
    // Null when the repository returns no albums, leaving nothing selected.
    val selectedAlbum = albums.firstOrNull()
    albumState.update {
        it.copy(allAlbums = albums, selectedAlbum = selectedAlbum)
    }
}
