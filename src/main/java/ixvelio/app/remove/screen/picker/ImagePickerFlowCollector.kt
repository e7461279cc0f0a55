/*
 * Collects the image flow for one album id into the activity through ActivityFlowCollector action
 * 9. The call suspends until the flow completes or the coroutine is cancelled.
 */
package ixvelio.app.remove.screen.picker

import collector.ActivityFlowCollector
import gallery.Album
import kotlinx.coroutines.CoroutineScope

class ImagePickerFlowCollector(
    private val activity: ImagePickerActivity,
    private val albumItem: Album,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.imagesForAlbum(albumItem.id).collect(ActivityFlowCollector(activity, 9))
    }
}
