// Stand-in for media3's R8-renamed Player.Listener (androidx.media3.common), with the callbacks the
// ListenerSet events of app.media.internal hand on; a listener overrides the ones it wants.
// onTransition is onPositionDiscontinuity(old, new, reason) (BoundCallback), onMediaItemChanged
// onMediaItemTransition (StateCallback).
package app.player

interface PlayerListener {
    fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    fun onEnabledChanged(enabled: Boolean) {}
    fun onRangeChanged(fromIndex: Int, toIndex: Int) {}
    fun onErrorEvent(events: ErrorEvent) {}
    fun onStateChanged(state: Any?) {}
    fun onTransition(reason: Int, oldPosition: ReleaseHandler, newPosition: ReleaseHandler) {}
    fun onMediaItemChanged(mediaItem: MediaItemRef?, reason: Int) {}
}
