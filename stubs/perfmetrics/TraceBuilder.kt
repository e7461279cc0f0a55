// Stand-in for Firebase Performance's TraceMetric.Builder (R8-renamed perfmetrics.TraceBuilder; Firebase is not on
// the class path): fills a trace's metric (name, start, duration, counters, subtraces, attributes, sessions).
package perfmetrics

import com.google.firebase.perf.v1.PerfSession
import com.google.firebase.perf.v1.TraceMetric

/**
 * Collects a trace's fields through chained setters; build() hands them to a TraceMetric returned
 * as Any, whereas a protobuf builder's build() returns the message type.
 */
class TraceBuilder {
    private var name = ""
    private var clientStartTimeUs = 0L
    private var durationUs = 0L
    private val counters = LinkedHashMap<String, Long>()
    private val subtraces = ArrayList<TraceMetric>()
    private val customAttributes = LinkedHashMap<String, String>()
    private val perfSessions = ArrayList<PerfSession>()

    fun setName(name: String) = apply { this.name = name }

    fun setClientStartTimeUs(value: Long) = apply { clientStartTimeUs = value }

    fun setDurationUs(value: Long) = apply { durationUs = value }

    fun putCounter(key: String, value: Long) = apply { counters[key] = value }

    fun addSubtrace(subtrace: TraceMetric) = apply { subtraces += subtrace }

    fun putAllCustomAttributes(attributes: Map<String, String>) = apply { customAttributes.putAll(attributes) }

    fun addAllPerfSessions(sessions: List<PerfSession>) = apply { perfSessions.addAll(sessions) }

    fun build(): Any = TraceMetric(name, clientStartTimeUs, durationUs, counters, subtraces, customAttributes, perfSessions)
}
