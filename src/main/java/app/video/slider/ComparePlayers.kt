/*
 * Builds two media players from one context, one for the original clip and one for the result, and
 * returns whichever should drive playback for the current selection, which getActivePlayer reads
 * on every call.
 */
package app.video.slider

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer as MediaPlayer
import androidx.media3.exoplayer.ExoPlayer as MediaPlayerImpl
import androidx.media3.exoplayer.ExoPlayer.Builder as PlayerBuilder
import app.video.slider.SliderOption as ComposeRenderer

class ComparePlayers(
  val context: Context,
  val originalListener: Player.Listener,
  val resultListener: Player.Listener,
) {
  val originalPlayer: MediaPlayer = PlayerBuilder(context).build()
  val resultPlayer: MediaPlayer = PlayerBuilder(context).build()
  var selection: ComposeRenderer = ComposeRenderer.COMPARE

  fun getActivePlayer(): MediaPlayer = when (selection) {
    ComposeRenderer.RESULT -> resultPlayer
    // A strict less-than lets the result player win ties. A duration that is still unknown reads
    // as C.TIME_UNSET, a negative value, so that player would be chosen.
    ComposeRenderer.COMPARE -> {
      // In compare mode the player with the smaller duration drives playback
      if ((originalPlayer as MediaPlayerImpl).duration < (resultPlayer as MediaPlayerImpl).duration) originalPlayer else resultPlayer
    }
    ComposeRenderer.ORIGIN -> originalPlayer

  }

}
