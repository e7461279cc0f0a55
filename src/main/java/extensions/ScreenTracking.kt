package extensions

import android.os.Bundle
import tracking.EventSource
import tracking.EventTracker

/** The event of [source]'s screen shown; logged by its log(). */
fun trackingScreenLoaded(source: EventSource) = EventTracker.Event("${source.screenName}_SHOWN", Bundle())
