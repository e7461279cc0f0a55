// Stand-in for androidx.media3:media3-exoplayer (Android-only AAR): ExoPlayer, a player with no
// decoder. prepare() reads the media's duration (the framework's MediaMetadataRetriever where it
// answers, else the MP4 header's mvhd box) and reports STATE_READY, or STATE_IDLE with an error when
// it can't be read; play/pause/seek move a clock-driven position within the duration.
package androidx.media3.exoplayer

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import java.io.DataInputStream
import java.io.InputStream

/**
 * This player decodes nothing. Its position is basePosition plus SystemClock.uptimeMillis since
 * play, capped at the duration, and the endCheck runnable posted for the time left ends playback.
 * Unlike media3's ExoPlayer, prepare sets STATE_BUFFERING without telling listeners, and a failed
 * read reports only onPlayerError with no state callback. repeatMode is stored, but playback still
 * stops at STATE_ENDED, and u0 answers true for every command. The mvhd walk turns the duration
 * into ms with the timescale: version 0 with timescale 600 and duration 9000 gives 9000 * 1000 /
 * 600 = 15000 ms.
 */
class ExoPlayer private constructor(private val context: Context) : Player, app.media.internal.c0_2 {
    override fun f1() = prepare()
    override fun m1(mode: Int) { repeatMode = mode }

    class Builder(private val context: Context) {
        fun build(): ExoPlayer = ExoPlayer(context.applicationContext ?: context)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<Player.Listener>()
    private var item: MediaItem? = null
    private var basePosition = 0L
    private var playingSince = -1L

    /** C.TIME_UNSET until the media is prepared. */
    var duration: Long = C_TIME_UNSET
        private set
    var playbackState: Int = Player.STATE_IDLE
        private set
    var volume: Float = 1f
    var playWhenReady: Boolean = false
    var repeatMode: Int = 0

    val isPlaying: Boolean get() = playingSince >= 0

    val currentPosition: Long
        get() {
            if (playingSince < 0) return basePosition
            val pos = basePosition + SystemClock.uptimeMillis() - playingSince
            return if (duration > 0) minOf(pos, duration) else pos
        }

    fun addListener(listener: Player.Listener) { listeners += listener }
    fun removeListener(listener: Player.Listener) { listeners -= listener }

    fun setMediaItem(mediaItem: MediaItem) {
        item = mediaItem
        duration = C_TIME_UNSET
        basePosition = 0
    }

    fun prepare() {
        val uri = item?.uri ?: return
        playbackState = Player.STATE_BUFFERING
        Thread {
            val ms = runCatching { readDuration(uri) }.getOrNull()
            handler.post {
                if (item?.uri != uri) return@post
                if (ms == null) {
                    playbackState = Player.STATE_IDLE
                    listeners.toList().forEach { it.onPlayerError(PlaybackException("unreadable media $uri", null, 3001)) }
                } else {
                    duration = ms
                    setState(Player.STATE_READY)
                    if (playWhenReady) play()
                }
            }
        }.start()
    }

    fun play() {
        playWhenReady = true
        if (playbackState != Player.STATE_READY || isPlaying) return
        if (basePosition >= duration) basePosition = 0
        playingSince = SystemClock.uptimeMillis()
        listeners.toList().forEach { it.onIsPlayingChanged(true) }
        handler.postDelayed(endCheck, maxOf(0, duration - basePosition))
    }

    fun pause() {
        playWhenReady = false
        if (!isPlaying) return
        basePosition = currentPosition
        playingSince = -1
        handler.removeCallbacks(endCheck)
        listeners.toList().forEach { it.onIsPlayingChanged(false) }
    }

    fun seekTo(positionMs: Long) {
        val playing = isPlaying
        basePosition = if (duration > 0) positionMs.coerceIn(0, duration) else maxOf(0, positionMs)
        if (playing) { playingSince = SystemClock.uptimeMillis(); handler.removeCallbacks(endCheck); handler.postDelayed(endCheck, duration - basePosition) }
    }

    /** The item's index in the playlist: a single item here. */
    val currentWindowIndex: Int get() = 0

    /** Seeks within the item at [mediaItemIndex]: the single item here. */
    fun seekTo(mediaItemIndex: Int, positionMs: Long) = seekTo(positionMs)

    fun stop() {
        pause()
        setState(Player.STATE_IDLE)
    }

    fun release() {
        pause()
        handler.removeCallbacksAndMessages(null)
        listeners.clear()
        item = null
    }

    private val endCheck = Runnable {
        if (!isPlaying) return@Runnable
        basePosition = duration
        playingSince = -1
        listeners.toList().forEach { it.onIsPlayingChanged(false) }
        setState(Player.STATE_ENDED)
    }

    private fun setState(state: Int) {
        playbackState = state
        listeners.toList().forEach { it.onPlaybackStateChanged(state) }
    }

    private fun readDuration(uri: Uri): Long? {
        val retrieved = runCatching {
            MediaMetadataRetriever().run {
                try { setDataSource(context, uri); extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() } finally { release() }
            }
        }.getOrNull()
        if (retrieved != null && retrieved > 0) return retrieved
        return open(uri)?.use { mvhdDuration(DataInputStream(it.buffered()), Long.MAX_VALUE) }
    }

    private fun open(uri: Uri): InputStream? =
        if (uri.scheme == null || uri.scheme == "file") uri.path?.let { java.io.File(it).inputStream() }
        else context.contentResolver.openInputStream(uri)

    /** The movie's length in ms from moov/mvhd (timescale and duration), walking boxes. */
    private fun mvhdDuration(input: DataInputStream, end: Long): Long? {
        var read = 0L
        while (read + 8 <= end) {
            val size = input.readInt().toLong() and 0xffffffffL
            val type = ByteArray(4).also { input.readFully(it) }.toString(Charsets.US_ASCII)
            if (size < 8) return null
            when (type) {
                "moov" -> return mvhdDuration(input, size - 8)
                "mvhd" -> {
                    val version = input.readUnsignedByte(); input.skipBytes(3)
                    return if (version == 1) {
                        input.skipBytes(16); val scale = input.readInt(); val d = input.readLong(); d * 1000 / scale
                    } else {
                        input.skipBytes(8); val scale = input.readInt(); val d = input.readInt().toLong() and 0xffffffffL; d * 1000 / scale
                    }
                }
                else -> input.skipNBytes(size - 8)
            }
            read += size
        }
        return null
    }

    companion object {
        const val C_TIME_UNSET = Long.MIN_VALUE + 1
    }

    /** The track selection parameters (R8-renamed getTrackSelectionParameters a1 / setTrackSelectionParameters n1). */
    private var trackSelectionParameters = a6.j(a6.i_2(null))
    fun a1(): a6.j = trackSelectionParameters
    fun n1(parameters: a6.j) { trackSelectionParameters = parameters }

    /** BasePlayer.isCommandAvailable (R8-renamed u0): this player takes every command (29 sets the track selection). */
    fun u0(command: Int): Boolean = true
}
