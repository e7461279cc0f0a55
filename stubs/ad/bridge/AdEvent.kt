// Stand-in for the AdColony SDK's message between its ad page and the native side (R8-renamed into the
// app's ad.bridge package). No ad page runs here; its callers in the build read none of its members.
package ad.bridge

class AdEvent
