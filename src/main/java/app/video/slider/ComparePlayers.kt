package app.video.slider

import android.content.Context
import app.media.internal.MediaPlayer
import app.media.internal.MediaPlayerImpl
import app.media.internal.PlayerBuilder

class ComparePlayers(
  val context: Context,
  val leftCallback: EditorState,
  val rightCallback: EditorState,
) {
  val originalPlayer: MediaPlayer = PlayerBuilder(context).build()
  val resultPlayer: MediaPlayer = PlayerBuilder(context).build()
  var selection: ComposeRenderer = ComposeRenderer.COMPARE

  /**
   * The when has no else branch, so adding a ComposeRenderer value fails to compile until it is
   * mapped here.
   */
  fun getActivePlayer(): MediaPlayer = when (selection) {
    ComposeRenderer.RESULT -> resultPlayer
    // When both durations are equal, the result player is returned.
    ComposeRenderer.COMPARE -> {
      // In compare mode the player with the smaller duration drives playback
      if ((originalPlayer as MediaPlayerImpl).getDuration() < (resultPlayer as MediaPlayerImpl).getDuration()) originalPlayer else resultPlayer
    }
    ComposeRenderer.ORIGIN -> originalPlayer

  }

}
