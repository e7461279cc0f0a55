// Stand-in for media3's R8-renamed MediaSourceList.MediaSourceListInfoRefreshListener (androidx.media3.exoplayer),
// renamed into the app's package: told when a playlist source's timeline changed.
package app.media.internal

fun interface AnalyticsSession {
    fun onPlaylistUpdateRequested()
}
