package app.session

import java.util.UUID

/** The id of the current editing session; reset() starts a new one (the enhance screen on each (re)load). */
class SessionTracker private constructor() {
    var sessionId: String = UUID.randomUUID().toString()
        private set

    fun reset() {
        sessionId = UUID.randomUUID().toString()
    }

    companion object {
        private val instance = SessionTracker()

        @JvmStatic
        fun getInstance(): SessionTracker = instance
    }
}
