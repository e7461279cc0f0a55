package analytics

import android.os.Bundle
import app.firebase.analytics.FirebaseAnalyticsHolder

/** The analytics events of the remove-object screen, each built with its parameters and then logged. */
object ArgumentFactory {
    class Event(val name: String, val params: Bundle) {
        fun log() = FirebaseAnalyticsHolder.analytics.logEvent(name, params)
    }

    /** The screen's photo is loaded. */
    fun query1913() = Event("query1913", Bundle())

    /** An erase is asked for: the masks so far, the objects and how they were marked. */
    fun query1906(maskId: String, originalId: String, objectIds: List<String>, objectType: String) =
        Event("query1906", Bundle().apply {
            putString("mask_id", maskId)
            putString("original_id", originalId)
            putString("object_ids", objectIds.joinToString(","))
            putString("object_type", objectType)
        })
}
