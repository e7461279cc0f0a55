// Stand-in for the AdColony SDK's device info (R8-renamed into the app's ad.bridge package): the launch
// metadata and its fallback, each ready once its gate opens. No ad SDK runs here, so there is no device
// lookup to wait for: both gates are open and the metadata objects (and the base device info) are empty. getDisplayScale() is the display's density.
package ad.bridge

import e6.Gate

class LaunchInfo {
    @JvmField
    val primaryGate = Gate().apply { open() }

    @JvmField
    val secondaryGate = Gate().apply { open() }

    fun getMetadata(): JsonMap = JsonMap()

    fun getFallbackMetadata(): JsonMap = JsonMap()

    fun getBaseInfo(): JsonMap = JsonMap()

    companion object {
        /** The display's density (pixels per dp), by which the SDK scales an ad page's sizes. */
        @JvmStatic
        fun getDisplayScale(): Float = android.content.res.Resources.getSystem().displayMetrics.density
    }
}
