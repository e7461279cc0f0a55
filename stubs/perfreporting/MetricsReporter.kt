// Stand-in for Firebase Performance's R8-renamed TransportManager (perfreporting): sendMetric hands a metric to
// Firebase's transport. Firebase Performance is not available here, so nothing is sent.
package perfreporting

import com.google.firebase.perf.v1.PerfMetric
import perfmetrics.MetricCallback

class MetricsReporter {
    fun sendMetric(metric: PerfMetric.Builder, appState: MetricCallback?) {}
}
