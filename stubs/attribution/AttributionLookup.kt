// Stand-in for the Facebook SDK's R8-renamed AttributionIdentifiers lookup: no advertising id or attribution
// provider is reachable here, so there are none.
package attribution

import android.content.Context

/** The device's attribution ids (advertising id, attribution provider id). */
class AttributionIdentifiers

object AttributionLookup {
    @JvmStatic
    fun lookup(context: Context): AttributionIdentifiers? = null
}
