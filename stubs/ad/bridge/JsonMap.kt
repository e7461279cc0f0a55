// Stand-in for the AdColony SDK's JSON object wrapper (R8-renamed into the app's ad.bridge
// package): reads and puts of a JSON object's values.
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
}
