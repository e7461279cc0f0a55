/*
 * Feeds album state into ImagePickerAlbumBinder. collectLatest cancels a binding still in progress
 * when a newer state arrives.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ImagePickerStateObserver(private val activity: SimpleImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binder = ImagePickerAlbumBinder(activity)
        activity.viewModel.albumState.collectLatest(binder)
    }
}
