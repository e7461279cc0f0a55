/*
 * Feeds every value of the view model's mutable color state, exposed read-only, into the
 * background menu; bind suspends until cancelled.
 */
package app.editor.collector

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class BackgroundMenuBinder(
    private val activity: PhotoCollageActivity
) {
    suspend fun bind() {
        val viewModel = activity.viewModel

        // collectLatest cancels a still-running setBgImages call once a newer value arrives.
        viewModel.colorState.asStateFlow()
            .collectLatest(activity.binding.bottomMenu.backgroundMenu::setBgImages)
    }
}
