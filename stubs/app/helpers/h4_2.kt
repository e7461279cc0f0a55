// Stand-in for media3's R8-renamed helper under the app's app.helpers package (h4_2): m0(player, uri) puts the
// media item of [uri] into the player (setMediaItem(MediaItem.fromUri(uri))).
package app.helpers

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

object h4_2 {
    @JvmStatic
    fun m0(player: app.media.internal.c0_2, uri: Uri) = (player as ExoPlayer).setMediaItem(MediaItem.fromUri(uri))
}
