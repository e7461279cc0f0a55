// Stand-in for media3's R8-renamed MediaSource.MediaSourceCaller (androidx.media3.exoplayer.source), renamed
// into the app's package: the caller a playlist entry (TrackHolder) prepares, disables and releases its source
// with. Nothing in the build calls it yet.
package app.media.internal

interface PremiumScreenMode
