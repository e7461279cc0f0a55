/*
 * Keeps the simple picker's album image collection running only while the activity is at least
 * STARTED. The collection is cancelled on stop and started anew on each return to STARTED.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gallery.Album
import kotlinx.coroutines.CoroutineScope

class SimpleImagePickerLifecycleCollector(
    private val activity: SimpleImagePickerActivity,
    private val albumItem: Album,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, SimpleImagePickerFlowCollector(activity, albumItem))
    }
}
