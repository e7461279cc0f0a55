// Stand-in for Firebase Sessions' source of session ids.
package sessionsources

fun interface SessionSource {
    fun sessionId(): String
}
