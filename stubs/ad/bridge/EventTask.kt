// Stand-in for the AdColony SDK's task that applies an ad page's event to its web view module (R8-renamed
// into the app's ad.bridge package). No ad page is loaded here, so there is nothing for it to update.
package ad.bridge

class EventTask(val module: ModuleView, val event: AdEvent, val kind: Int) : Runnable {
    override fun run() = Unit
}
