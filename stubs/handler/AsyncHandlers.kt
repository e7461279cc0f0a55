// Stand-in for androidx.core's R8-renamed HandlerCompat.Api28Impl: create = Handler.createAsync(looper).
package handler

import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    @JvmStatic
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
