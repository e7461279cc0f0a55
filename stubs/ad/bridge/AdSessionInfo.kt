// Stand-ins for the AdColony SDK's ad session and ad container state (R8-renamed into the app's ad.bridge package): a
// session by its id; a container by its id, its ad session's key, the id its events go to and whether its ad ended.
// No ad loads here, so neither is ever made by the SDK.
package ad.bridge

class AdSessionInfo(@JvmField val id: String = "")

class AdContainerState(
    @JvmField var containerId: Int = 0,
    @JvmField var sessionKey: String = "",
    @JvmField var eventTarget: Int = 0,
    @JvmField var ended: Boolean = false,
)
