/*
 * After a one-second delay, starts loading on the activity's view model unless a loadingJob exists
 * and is still active.
 */
package app.video.enhance

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ix.orFalse

class JobWatchdog(val activity: VideoEnhancerActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(1000L)
        if (!activity.viewModel.loadingJob?.isActive.orFalse()) {
            activity.viewModel.startLoading()
        }
    }
}
