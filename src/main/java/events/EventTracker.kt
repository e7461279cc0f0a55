package events

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle

/**
 * Named analytics events sent through Firebase Analytics; one shared instance.
 */
class EventTracker private constructor() {

    /** Home queued or showed the limited-deal offer. */
    fun limitedDealPopupLaunchEvent() {
        FirebaseAnalyticsHolder.analytics.logEvent("LIMITED_DEAL_POPUP_LAUNCH", Bundle())
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
