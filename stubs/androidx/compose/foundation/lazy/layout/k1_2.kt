// Stand-in for an R8-merged class under a Compose package name: media3's MediaSourceEventListener.EventDispatcher
// (androidx.media3.exoplayer.source) as the media code reads it: b the window index, c the media period id, d the
// listeners with their handlers (HandlerListener entries); the pointer-input code keeps an int state in b.
package androidx.compose.foundation.lazy.layout

import java.util.concurrent.CopyOnWriteArrayList

class k1_2 @JvmOverloads constructor(
    @JvmField var b: Int = 0,
    @JvmField var c: Any? = null,
    @JvmField val d: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList(),
)
