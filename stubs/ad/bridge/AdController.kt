// Stand-in for the AdColony SDK's ad controller (R8-renamed ad.bridge.u1_2, AdController in the
// ad.bridge files): keeps the options it is configured with (f) and its adapter registry (o: a the
// adapters by zone, c the message listeners by type). It loads no ad, so no adapter is ever added. paused / blocked: the
// SDK's paused and disabled switches (AdZone reads them); nothing here pauses or disables it.
package ad.bridge

class AdController {
    var options: r9.l_2? = null
        private set

    private val registry = Registry()

    private val launchInfo = LaunchInfo()

    /** The device info the SDK reads its display scale and launch metadata from. */
    fun getLaunchInfo(): LaunchInfo = launchInfo

    private val sessions = androidx.appcompat.widget.i4_2(null, null, null, null, null, HashMap<String, AdSessionInfo>(), null)

    /** The SDK's ad sessions (slot g: the sessions by ad session id). No ad is loaded, so it stays empty. */
    fun getSessionsBinding(): androidx.appcompat.widget.i4_2 = sessions

    /** The session last touched by the user (AdTouchView). */
    @JvmField var activeSession: AdSessionInfo? = null

    @JvmField var paused = false
    @JvmField var blocked = false

    fun f(options: r9.l_2) {
        this.options = options
    }

    fun o(): Registry = registry

    class Registry {
        @JvmField val a = HashMap<String, p0>()
        @JvmField val c = HashMap<String, Any?>()
    }
}

/** Stand-in for the AdColony SDK's ad adapter (R8-renamed ad.bridge.p0): s() destroys it. */
open class p0 {
    var destroyed = false
        private set

    open fun s() {
        destroyed = true
    }
}
