package ixvelio.app.remove.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class AlbumSelectionCoroutine(val activity: ImagePickerActivity) : suspend (ImagePickerUiModel) -> Unit {

    override suspend fun invoke(result: ImagePickerUiModel) {
        activity.albumPickerController.albums = result.allAlbums
        activity.imagePickerController.album = result.selectedAlbum
        // Shows an empty name when no album is selected.
        activity.binding!!.tvAlbumName.text = result.selectedAlbum?.name ?: ""
        result.selectedAlbum?.let {
            // Cancels any still-active job held in albumJob before loading the new album's
            // images.
            activity.albumJob?.takeIf { job -> job.isActive }?.cancel(null)
            activity.albumJob = activity.lifecycleScope.launch(block = ImagePickerLifecycleCollector(activity, it))
        }
    }
}
