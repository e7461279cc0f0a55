// Stand-in for Firebase Crashlytics' R8-renamed crash event reporter (Firebase is not here): a fatal
// crash's event (a Bundle with fatal=1 and its time) goes to its sink, the analytics event logger.
package gg

import android.os.Bundle

class FatalErrorReporter(@JvmField val sink: Sink) {
    fun interface Sink {
        fun send(event: Bundle)
    }
}
