// Stand-ins for media3's R8-renamed ExoPlayer types: n_2 its Builder (a() = build()), o_2 the player.
package q5

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer

typealias o_2 = ExoPlayer

class n_2(private val context: Context) {
    fun a(): ExoPlayer = ExoPlayer.Builder(context).build()
}

/** ExoPlayerImpl (R8-renamed q5.c0_2): the ExoPlayer stand-in, with its track selection members (a1, n1, u0). */
typealias c0_2 = ExoPlayer
