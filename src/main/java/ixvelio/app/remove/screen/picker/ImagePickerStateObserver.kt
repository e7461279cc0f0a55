package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope

class ImagePickerStateObserver(private val activity: SimpleImagePickerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new binder is made on each invocation and holds only the activity.
        val binder = ImagePickerAlbumBinder(activity)
        iq.l1_2.h(activity.viewModel().uiState, binder)
    }
}
