package extensions

import android.os.Bundle
import tracking.EventSource
import tracking.EventTracker

/** The event of [source]'s screen shown; logged by its log(). */
fun trackingScreenLoaded(source: EventSource) = EventTracker.Event("${source.screenName}_SHOWN", Bundle())

/** The event of a back click on [source]'s screen; logged by its log(). */
fun createClickBackEvent(source: EventSource) = EventTracker.Event("${source.screenName}_CLICK_BACK", Bundle())
