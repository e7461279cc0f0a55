package app.analytics

/**
 * A session whose handler is asked for its result with the default input (DispatchLambda kind 8, its only
 * caller; written from that caller).
 */
class AnalyticsSession(@JvmField val handler: (Any?) -> Any?)

/** The input a session's handler gets when none is given. */
class DefaultInput private constructor() {
    companion object {
        @JvmField
        val instance = DefaultInput()
    }
}

/** What a session's handler answers. */
open class SessionResult
