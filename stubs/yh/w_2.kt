// Stand-in for Firebase Messaging's WakeLockHolder under its R8-renamed name (yh.w_2): a completes a wakeful intent.
// No wake lock is taken here, so there is nothing to release.
package yh

import android.content.Intent

object w_2 {
    @JvmStatic
    fun a(intent: Intent) {}
}
