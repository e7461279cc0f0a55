// Stand-in for Firebase Performance's GaugeManager (com.google.firebase.perf.session.gauges): a(manager, sessionId,
// appState) is its posted flush of a session's gauges (DispatchRunnable kind 16). Firebase Performance is not
// available here, so no gauge is collected.
package com.google.firebase.perf.session.gauges

import perfmetrics.MetricCallback

class GaugeManager {
    companion object {
        @JvmStatic fun a(manager: GaugeManager?, sessionId: String?, appState: MetricCallback?) {}
    }
}
