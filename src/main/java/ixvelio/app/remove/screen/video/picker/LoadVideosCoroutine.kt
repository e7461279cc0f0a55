package ixvelio.app.remove.screen.video.picker

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * VideoPickerViewModel.loadVideos' coroutine: the device's video albums, the first ("All videos") selected,
 * as the photo picker's loadAlbums does. [continuation] is the decompiled constructor's (always null).
 */
class LoadVideosCoroutine(
    private val viewModel: VideoPickerViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val albums = viewModel.repository.fetchAlbums()
        viewModel.pickerState.update { it.copy(allAlbums = albums, selectedAlbum = albums.firstOrNull()) }
    }
}
