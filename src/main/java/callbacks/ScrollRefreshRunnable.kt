package callbacks

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider

/** Runnables posted by views; kind 20: the video slider's result clip is set again from its seek bar. */
class ScrollRefreshRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            20 -> BeforeAfterVideoSlider.refreshResult(target as BeforeAfterVideoSlider)
        }
    }
}
