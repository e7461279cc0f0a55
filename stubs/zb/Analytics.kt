// Stand-in for the Facebook SDK's codeless event bindings (R8-renamed into zb; the SDK is not served as a jar): an event
// bound to a view path (EventBinding), how it was set up (MappingMethod), what the user does (ActionType), a step of the
// view path (PathComponent) and a parameter read from the screen (ParameterComponent), each read from its JSON.
package zb

import org.json.JSONObject

enum class AnalyticsMethod { MANUAL, INFERENCE }

enum class AnalyticsEventType { CLICK, SELECTED, TEXT_CHANGED }

class AnalyticsEvent(
    val eventName: String,
    val method: AnalyticsMethod,
    val type: AnalyticsEventType,
    val appVersion: String,
    val path: List<AnalyticsPathNode>,
    val parameters: List<AnalyticsParameter>,
    val componentId: String,
    val pathType: String,
    val activityName: String,
)

class AnalyticsPathNode(json: JSONObject) {
    val className: String = json.getString("class_name")
    val index: Int = json.optInt("index", -1)
    val id: Int = json.optInt("id")
    val text: String = json.optString("text")
    val tag: String = json.optString("tag")
    val description: String = json.optString("description")
    val hint: String = json.optString("hint")
    val matchBitmask: Int = json.optInt("match_bitmask")
}

class AnalyticsParameter(json: JSONObject) {
    val name: String = json.getString("name")
    val value: String = json.optString("value")
    val path: List<AnalyticsPathNode> =
        json.optJSONArray("path")?.let { arr -> (0 until arr.length()).map { AnalyticsPathNode(arr.getJSONObject(it)) } }.orEmpty()
    val pathType: String = json.optString("path_type", "absolute")
}
