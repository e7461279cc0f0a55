/*
 * Collects one album's image flow into the simple picker through ActivityFlowCollector action 10.
 * It suspends until the flow ends or the coroutine is cancelled.
 */
package ixvelio.app.remove.screen.picker

import collector.ActivityFlowCollector
import gallery.Album
import kotlinx.coroutines.CoroutineScope

class SimpleImagePickerFlowCollector(
    private val activity: SimpleImagePickerActivity,
    private val albumItem: Album,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.imagesForAlbum(albumItem.id).collect(ActivityFlowCollector(activity, 10))
    }
}
