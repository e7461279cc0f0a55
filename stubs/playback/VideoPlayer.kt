// Stand-in for media3's R8-renamed ExoPlayer types under the names app.helpers.AppHelpers uses (playback):
// VideoPlayer and VideoPlayerCore are the ExoPlayer stand-in, prepareSource its prepare().
package playback

import androidx.media3.exoplayer.ExoPlayer

typealias VideoPlayer = ExoPlayer

typealias VideoPlayerCore = ExoPlayer

/** ExoPlayer.prepare */
fun ExoPlayer.prepareSource() = prepare()
