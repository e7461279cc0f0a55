// Stand-in for Firebase Performance's FirebasePerfUrlConnection (Firebase is not served): instrument hands back
// the connection itself; no traces are recorded here.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): Any = connection
}
