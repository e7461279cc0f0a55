/*
 * Applies each album state emission to the picker screen. It hands the album list and the selected
 * album to the two controllers and shows the album name, then restarts image collection for the
 * selected album.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ImagePickerAlbumBinder(private val activity: SimpleImagePickerActivity) : suspend (ImagePickerUiModel) -> Unit {
    override suspend fun invoke(s: ImagePickerUiModel) {
        activity.albumPickerController.albums = s.allAlbums
        activity.imagePickerController.album = s.selectedAlbum
        activity.binding!!.tvAlbumName.text = s.selectedAlbum?.name ?: ""

        // With no selected album the name shows blank and no new collection starts.
        val album = s.selectedAlbum ?: return
        // Stop the running job before collecting the newly selected album
        activity.pickerJob?.run { if (isActive) cancel(null) }
        activity.lifecycleScope.launch(block = SimpleImagePickerLifecycleCollector(activity, album))
    }
}
