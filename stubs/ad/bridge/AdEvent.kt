// Stand-in for the AdColony SDK's message between its ad page and the native side (R8-renamed into the
// app's ad.bridge package): params, the message's JSON values. No ad page runs here, so no message arrives.
package ad.bridge

class AdEvent @JvmOverloads constructor(@JvmField val params: JsonMap = JsonMap())
