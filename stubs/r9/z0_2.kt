// Stand-ins for the AdColony SDK's R8-renamed classes (merged into r9): z0_2 its JSON object, j2 the
// device's advertising info (c the advertiser id, d whether ad tracking is limited), p1_2 a device
// context (b its device info, whose l() is that info), d1_2 a message to the ad page (a(json) its data,
// b() sends it), k3_2 a callback with its result (a).
package r9

import org.json.JSONObject

class z0_2 @JvmOverloads constructor(@JvmField val a: JSONObject = JSONObject()) {
    /** Whether the key is present. */
    fun d(key: String): Boolean = a.has(key)

    /** The key's boolean value, false when absent. */
    fun l(key: String): Boolean = a.optBoolean(key)

    /** The key's string value, null when absent. */
    fun s(key: String): String? = if (a.has(key)) a.optString(key) else null
}

class j2(@JvmField val c: String?, @JvmField val d: Boolean)

class p1_2(@JvmField val b: DeviceInfo) {
    class DeviceInfo(private val info: j2) {
        fun l(): j2 = info
    }
}

class d1_2(val type: String) {
    var data: z0_2? = null
        private set

    fun a(json: z0_2): d1_2 = apply { data = json }

    fun b() {
        sent += this
    }

    companion object {
        /** The messages sent, oldest first (no ad page here to take them). */
        val sent = ArrayList<d1_2>()
    }
}

interface k3_2 {
    fun a(result: Any?)
}
