// Stand-ins for Facebook Audience Network's MediaView and MediaViewListener (ad SDK, not on the class path): no ad
// loads here, so no media view ever plays and the listener is never called.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)

interface MediaViewListener {
    fun onVolumeChange(view: MediaView?, volume: Float)

    fun onPause(view: MediaView?)

    fun onPlay(view: MediaView?)

    fun onComplete(view: MediaView?)

    fun onEnterFullscreen(view: MediaView?)

    fun onExitFullscreen(view: MediaView?)

    fun onFullscreenBackground(view: MediaView?)

    fun onFullscreenForeground(view: MediaView?)
}
