// Stand-in for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager, R8 moved into ec): predict(task, dense features, texts) is each row's predicted event type, or null with no model. No Facebook model is downloaded here, so there is none.
package ec

enum class MtmlTaskType { MTML_APP_EVENT_PREDICTION }

object MtmlModelRunner {
    @JvmStatic
    fun predict(task: MtmlTaskType, denses: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
