// Stand-in for Firebase Performance's PerfSession (Firebase is not on the class path): a session by its id; b(list)
// the sessions as protobuf messages (null for none).
package com.google.firebase.perf.session

class PerfSession(val sessionId: String) {
    companion object {
        @JvmStatic
        fun b(sessions: List<PerfSession>): Array<com.google.firebase.perf.v1.PerfSession>? {
            if (sessions.isEmpty()) return null
            return Array(sessions.size) { com.google.firebase.perf.v1.PerfSession(sessions[it].sessionId) }
        }
    }
}
