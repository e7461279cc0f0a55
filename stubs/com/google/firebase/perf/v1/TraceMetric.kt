// Stand-ins for Firebase Performance's protobuf messages (com.google.firebase.perf.v1; Firebase is not on the class
// path): TraceMetric, a finished trace as it would be sent (newBuilder() its builder), and PerfSession, a session id.
package com.google.firebase.perf.v1

import perfmetrics.TraceBuilder

class TraceMetric(
    val name: String,
    val clientStartTimeUs: Long,
    val durationUs: Long,
    val counters: Map<String, Long>,
    val subtraces: List<TraceMetric>,
    val customAttributes: Map<String, String>,
    val perfSessions: List<PerfSession>,
) {
    companion object {
        @JvmStatic
        fun newBuilder(): TraceBuilder = TraceBuilder()
    }
}

class PerfSession(val sessionId: String)
