// Stand-in for the AdColony SDK's ad controller (R8-renamed ad.bridge.u1_2, AdController in the
// ad.bridge files): keeps the options it is configured with (f) and its adapter registry (o: a the
// adapters by zone, c the message listeners by type). It loads no ad, so no adapter is ever added. paused / blocked: the
// SDK's paused and disabled switches (AdZone reads them); nothing here pauses or disables it but a failed device
// lookup (AdRequestFactory.disable). omidActivated / omidPartner: the OMID measurement state ControllerTask kind 0
// sets up; serviceUrl: the launch service's address (none here: no ad server); requestQueue: its web requests;
// getSettings(): the SDK's settings (not enabled: no ad SDK runs, so no launch is posted); dispatcher: its pending tasks.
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

    /**
     * The SDK's session registry (DispatchTask's ad view teardown): g the sessions by id (the sessions binding's map),
     * h the lock its changes take, d(key) drops the ad container kept under a session's key.
     */
    @JvmField val sessionManager = SessionManager(sessions.g)

    /** The web view modules by module id, and the registry of the message handlers the SDK's containers add. */
    @JvmField val modulesById = HashMap<Int, ModuleView>()
    @JvmField val moduleRegistry = ModuleRegistry()

    fun obtainModuleRegistry(): ModuleRegistry = moduleRegistry

    /** The heartbeat's interval (DispatchTask's heartbeat): no launch answer sets another here. */
    @JvmField var heartbeatMillis = 30_000L

    /** The session last touched by the user (AdTouchView). */
    @JvmField var activeSession: AdSessionInfo? = null

    @JvmField var paused = false
    @JvmField var blocked = false

    fun f(options: r9.l_2) {
        this.options = options
    }

    fun o(): Registry = registry

    @JvmField var omidActivated = false
    @JvmField var omidPartner: com.iab.omid.library.adcolony.adsession.Partner? = null
    @JvmField var dictionaryMapping = false
    @JvmField val requestQueue = RequestQueue()
    @JvmField val dispatcher = TaskDispatcher()

    private val settings = Settings()

    fun getSettings(): Settings = settings

    /** The SDK's logger. */
    fun getLogger(): SdkLog = SdkLog

    class Settings {
        /** Whether the SDK runs: no ad SDK runs here. */
        @JvmField var enabled = false
    }

    companion object {
        /** The launch service's address: no ad server is reachable here, so there is none. */
        @JvmField var serviceUrl = ""
    }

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

/** Stand-in for the AdColony SDK's tasks waiting for the controller: dispatch() runs and drops them in order. */
class TaskDispatcher {
    private val pending = ArrayList<Runnable>()

    fun add(task: Runnable) = synchronized(pending) { pending.add(task) }

    fun dispatch() {
        val tasks = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        tasks.forEach { it.run() }
    }
}

/**
 * Stand-in for the AdColony SDK's web service request queue: enqueue hands a request to the SDK's service. No ad
 * server is reachable here (serviceUrl is empty), so each request fails at once and its callback is told so.
 */
class RequestQueue {
    fun enqueue(request: ServiceRequest) {
        request.callback.onResult(request, false, null)
    }
}

/** Stand-in for the AdColony SDK's web service request: the message it posts (its url and content) and who hears the answer. */
class ServiceRequest(@JvmField val event: AdEvent, @JvmField val callback: editor.TaskCallback)

/** Stand-in for the AdColony SDK's session registry (AdController.sessionManager). */
class SessionManager(@JvmField val g: Any?) {
    @JvmField val h = Any()

    /** The ad containers by session key. */
    @JvmField val containers = HashMap<String, AdContainerState>()

    fun d(key: String) {
        synchronized(h) { containers.remove(key) }
    }
}
