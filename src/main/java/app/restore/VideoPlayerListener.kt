/*
 * Reacts to AnimeVideoResultFragment's player. When playback starts, it hides the thumbnail
 * background at once and the controller after 500 ms. When playback stops, it shows the
 * controller. Playback errors are passed to c_2.a.f.
 */
package app.restore

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kx.c_2

class VideoPlayerListener(private val fragment: AnimeVideoResultFragment) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val fragment = fragment
        if (isPlaying) {
            val owner = fragment.viewLifecycleOwner
            // The view lifecycle scope cancels this if the view is destroyed during the delay, so
            // getBinding is not called then.
            owner.lifecycleScope.launch {
                delay(500L)
                (fragment.getBinding().third as PlayerView).hideController()
            }
            (fragment.getBinding().second as View).visibility = View.GONE
        } else {
            val playerView = fragment.getBinding().third as PlayerView
            playerView.showController()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        c_2.a.f(error)
    }
}
