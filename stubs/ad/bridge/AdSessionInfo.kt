// Stand-ins for the AdColony SDK's ad session and ad container (R8-renamed into the app's ad.bridge package): a
// session by its id, its key and the listener of its ad view (viewListener); a container (a FrameLayout) by its id,
// its ad session's key, the id its events go to and whether its ad ended, with what its teardown (DispatchTask)
// empties: the message types it registered handlers for (tags) and those handlers, its web view modules, its video
// modules (components) and its other pieces. No ad loads here, so neither is ever made by the SDK.
package ad.bridge

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.widget.FrameLayout

class AdSessionInfo(@JvmField val id: String = "") {
    @JvmField var key: String = ""
    @JvmField var viewListener: Any? = null
}

class AdContainerState(context: Context) : FrameLayout(context) {
    @JvmField var containerId: Int = 0
    @JvmField var sessionKey: String = ""
    @JvmField var eventTarget: Int = 0
    @JvmField var ended: Boolean = false

    @JvmField val tags = ArrayList<Any?>()
    @JvmField val handlers = ArrayList<Any?>()
    @JvmField var listener: Any? = null
    @JvmField var currentView: View? = null
    @JvmField val modules = HashMap<Int, ModuleView>()
    @JvmField val components = HashMap<Int, VideoModule>()
    @JvmField val extras = HashMap<Int, Any?>()
    @JvmField val pendingItems = HashMap<Int, Any?>()
    @JvmField val tagsCache = HashMap<Int, Any?>()
    @JvmField val listeners = HashMap<Int, Any?>()
    @JvmField val cache = HashMap<Int, Any?>()
    @JvmField var isDestroyed = false
}

/** A container's video module: release() frees its player; closed marks it done. */
class VideoModule {
    @JvmField var closed = false
    private var player: MediaPlayer? = null

    fun release() {
        player?.release()
        player = null
    }
}

/** The listener of an ad session's view, kept with the ad view manager whose live ad views it counts. */
class ManagerAdViewCallback(@JvmField val manager: AdViewManager)

/** Counts its live ad views; onNoAdViewsLeft() is told once the last one is gone. */
open class AdViewManager {
    @JvmField var liveAdViewCount = 0

    open fun onNoAdViewsLeft() = Unit
}

/** An ad request waiting for a retry: its handler (if any) is asked to retry it. */
class PendingAdAction {
    @JvmField var handler: RetryHandler? = null
}

fun interface RetryHandler {
    fun onRequestRetry(action: PendingAdAction)
}

/** The AdColony ad view request listener: told "not filled" with its zone. */
open class AdViewRequestListener(@JvmField val zoneId: String) {
    open fun onRequestNotFilled(zone: AdZone) = Unit
}

/** The AdColony facade's zone lookup: no zone is loaded here, so each is a new zone of that id. */
object ZoneInfo {
    @JvmStatic
    fun of(zoneId: String): AdZone = AdZone(zoneId)
}
