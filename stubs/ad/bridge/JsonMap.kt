// Stand-in for the AdColony SDK's JSON object wrapper (R8-renamed into the app's ad.bridge
// package): reads and puts of a JSON object's values; optObject the object under a key (null when none), removeKey,
// and combine (AppUtils) the keys of two in one.
package ad.bridge

import org.json.JSONObject

class JsonMap(private val json: JSONObject = JSONObject()) {
    fun getString(key: String): String = json.getString(key)

    fun getObject(key: String): Any = json.get(key)
    fun getBoolean(key: String): Boolean = json.optBoolean(key)
    fun getInt(key: String): Int = json.optInt(key)
    fun optString(key: String): String = json.optString(key)
    fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    fun optObject(key: String): JsonMap? = json.optJSONObject(key)?.let { JsonMap(it) }

    fun removeKey(key: String) {
        json.remove(key)
    }

    fun keys(): Iterator<String> = json.keys()

    fun opt(key: String): Any? = json.opt(key)

    override fun toString(): String = json.toString()
}
