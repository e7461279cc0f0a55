/*
 * Forwards each picker delegate state to the activity's picker view model, and collectLatest
 * cancels the handling of a state when a newer one arrives.
 */
package app.editor.collector

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class PickupImageCollector(private val activity: PhotoCollageActivity) {
    suspend fun collect() {
        activity.viewModel.pickerDelegate.getState()
            .collectLatest(activity.pickerViewModel::onEvent)
    }
}
