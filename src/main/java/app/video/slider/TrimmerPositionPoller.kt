/*
 * Polls the trimmer's player, copies its position onto the seek bar, and rewinds once playback
 * reaches trimEnd.
 */
package app.video.slider

import kotlinx.coroutines.delay
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView

class TrimmerPositionPoller(
  private val trimmer: VideoTrimmerView,
) {

  /**
   * Each of the 100000 rounds waits at least 20 ms, which caps polling near 2000 seconds.
   * Cancelling the coroutine stops it at the next delay.
   */
  suspend fun run() = repeat(100000) {
    delay(20)

    if (trimmer.player.isPlaying) {
      val currentPosition = trimmer.player.currentPosition
      trimmer.setSeekBarProgressFromDuration(currentPosition)

      if (currentPosition >= trimmer.trimEnd) {
        trimmer.pauseAndSeekToStart()
      }
    }
  }
}
