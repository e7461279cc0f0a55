// Stand-in for Firebase Sessions' session factory as app.lottie.TaggedHolder makes it: its source and settings part.
package sessions

class SessionFactory(@JvmField val source: sessionsources.SessionSource, @JvmField val extra: androidx.appcompat.widget.v3_2)
