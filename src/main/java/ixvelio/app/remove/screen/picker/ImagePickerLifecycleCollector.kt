/*
 * Runs one album's image collection only while the activity is at least STARTED. The collection is
 * cancelled on stop and restarted fresh each time the activity starts again.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import gallery.Album
import kotlinx.coroutines.CoroutineScope

class ImagePickerLifecycleCollector(
    private val activity: ImagePickerActivity,
    private val albumItem: Album,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ImagePickerFlowCollector(activity, albumItem))
    }
}
