// Stand-in for media3's R8-renamed MediaSourceList.ForwardingEventListener (androidx.media3.exoplayer), renamed
// into the app's package: the listener a playlist entry (TrackHolder) registers on its source. Nothing in the
// build reads it yet.
package app.remove.support

class PurchaseParams
