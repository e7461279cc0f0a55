// Stand-ins for the Facebook SDK's suggested-events parts (com.facebook.appevents.suggestedevents, R8 moved into hc): the
// feature extractor (not initialised with no model here, so it extracts none), the prediction history, and the clicked view's listener.
package hc

import org.json.JSONObject

object PredictionFeatures {
    @JvmStatic
    fun extractFeatures(appName: String, viewTree: JSONObject): FloatArray? = null

    @JvmStatic
    fun extractText(buttonText: String, screenName: String, appName: String): String = "$screenName | $buttonText, $appName"

    @JvmStatic
    fun recordPrediction(eventType: String, buttonText: String, dense: FloatArray) {}
}

object PredictionLogger {
    private val history = HashMap<String, String>()

    @JvmStatic
    fun addPrediction(pathId: String, predictedEvent: String) {
        synchronized(history) { history[pathId] = predictedEvent }
    }
}

class PremiumBannerViewHolder(@JvmField val screenName: String) {
    companion object {
        @JvmField
        val handledKeys: MutableSet<String> = HashSet()
    }
}
