// Stand-ins for Firebase Auth's R8-renamed token refresher (c_2: a the next refresh time in ms, b the backoff
// in seconds, c the handler and d the refresh task it posts; e its logger) and an internal Firebase Auth
// exception (j).
package zf

import android.os.Handler
import com.google.android.gms.common.logging.Logger

class c_2(@JvmField val c: Handler, @JvmField val d: Runnable) {
    @JvmField var a: Long = 0L
    @JvmField var b: Long = 30L

    companion object {
        @JvmField val e = Logger("TokenRefresher", "FirebaseAuth:")
    }
}

open class j(message: String?) : Exception(message)
