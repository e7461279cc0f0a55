package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ObserveAlbumsCoroutine(val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of an older state once a newer one arrives.
        activity.viewModel.albumState.collectLatest(
            AlbumSelectionCoroutine(activity)
        )
    }
}
