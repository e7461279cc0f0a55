package common

import analytics.LayerEditorTracker
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** An analytics event of a screen, logged by [log]. */
class TrackerEvent(val name: String) {
    fun log() = Firebase.analytics.logEvent(name, Bundle())
}

/** The layer editor opened. */
fun LayerEditorTracker.openEvent() = TrackerEvent("${SCREEN}_LAUNCH")

/** The layer editor's back button. */
fun LayerEditorTracker.backEvent() = TrackerEvent("${SCREEN}_CLICK_BACK")
