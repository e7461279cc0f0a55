// Stand-in for the Facebook SDK's R8-renamed CrashShieldHandler (its instrument package): an object whose
// guarded code threw once is marked, and the SDK code guarded by it is skipped from then on.
package nc

import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** Whether code guarded by [owner] has thrown before (and so is skipped). */
    @JvmStatic
    fun isDisabled(owner: Any?): Boolean = owner != null && synchronized(crashing) { owner in crashing }

    /** Marks [owner] as crashing after its guarded code threw [throwable]. */
    @JvmStatic
    fun handleThrowable(owner: Any?, throwable: Throwable?) {
        if (owner != null) synchronized(crashing) { crashing.add(owner) }
    }
}
