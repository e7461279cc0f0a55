package ixvelio.app.remove.screen.video.picker

import gallery.Album
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the pages of [album]'s videos to the grid's controller until cancelled (a new album or the activity
 * leaving STARTED). [continuation] is the decompiled constructor's (always null).
 */
class LoadAlbumVideosCoroutine(
    private val activity: VideoPickerActivity,
    private val album: Album,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.videosForAlbum(album.id).collect { activity.videoPickerController.submitData(it) }
    }
}
