// Stand-in for Firebase Remote Config's R8-renamed ConfigContainer: a set of config values with its
// fetch time, A/B experiments, personalization metadata and template version.
package pi

import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class e_2(
    @JvmField val a: JSONObject,
    @JvmField val b: Date,
    @JvmField val c: JSONArray,
    @JvmField val d: JSONObject,
    @JvmField val e: Long,
) {
    class Builder {
        @JvmField var a = JSONObject()
        @JvmField var b = Date(0L)
        @JvmField var c = JSONArray()
        @JvmField var d = JSONObject()
        @JvmField var e = 0L
    }

    companion object {
        @JvmStatic fun b() = Builder()
    }
}
