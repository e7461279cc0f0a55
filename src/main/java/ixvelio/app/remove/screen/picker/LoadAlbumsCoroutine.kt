/*
 * Wraps the body of ImagePickerViewModel.loadAlbums as a suspend function value, so it can be
 * launched as a coroutine block; invoking it ignores the scope and calls fetchAndSelectAlbums,
 * which is the aliased import of loadAlbums.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.picker.loadAlbums as fetchAndSelectAlbums

/** ImagePickerViewModel.loadAlbums' coroutine: the body in LoadAlbumsContinuation.kt. */
class LoadAlbumsCoroutine(private val viewModel: ImagePickerViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchAndSelectAlbums()
}
