// Stand-in for the AdColony SDK's message handler interface (R8-renamed into the app's ad.bridge package):
// what the SDK runs for a message from its ad page. No ad page runs here, so no message ever arrives.
package ad.bridge

fun interface ActionHandler {
    fun apply(event: AdEvent)
}
