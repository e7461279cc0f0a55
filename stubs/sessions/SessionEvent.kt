// Stand-in for Firebase sessions' SessionEvent (R8-renamed sessions.SessionEvent; Firebase is not on the class path):
// the session-start event sent to the sessions backend.
package sessions

class SessionEvent(@JvmField val sessionId: String)
