package app.video.enhance

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import util.orFalse

class JobWatchdog(val activity: VideoEnhancerActivity) : suspend (fq.f0_2) -> Unit {
    override suspend fun invoke(scope: fq.f0_2) {
        // Waits one second, then starts loading only if no loading job is active.
        fq.i0_2.l(1000L)
        if (!activity.viewModel.loadingJob?.isActive.orFalse()) {
            activity.viewModel.startLoading()
        }
    }
}
