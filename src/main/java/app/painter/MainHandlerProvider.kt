/*
 * Supplies a new Handler on the main Looper each time invoke runs; INSTANCE is the shared
 * function.
 */
package app.painter

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainHandlerProvider(arity: Int) : Lambda<Handler>(arity), Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        @JvmField
        val INSTANCE = MainHandlerProvider(0)
    }
}
