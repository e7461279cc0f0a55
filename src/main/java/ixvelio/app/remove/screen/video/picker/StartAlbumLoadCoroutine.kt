package ixvelio.app.remove.screen.video.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gallery.Album
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads [album]'s videos into the grid while the activity is STARTED: each start runs
 * LaunchAlbumLoadCoroutine, which keeps its job as the activity's albumLoadJob (the photo picker's
 * ImagePickerLifecycleCollector). [continuation] is the decompiled constructor's (always null).
 */
class StartAlbumLoadCoroutine(
    private val activity: VideoPickerActivity,
    private val album: Album,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // LaunchAlbumLoadCoroutine is a Java SuspendLambda: a suspend (CoroutineScope) -> Unit at run time.
        activity.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LaunchAlbumLoadCoroutine(activity, album, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
