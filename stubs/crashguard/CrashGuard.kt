// Stand-in for the Facebook SDK's crash shield (R8-renamed CrashShieldHandler): an object whose code threw is
// remembered, and the SDK code guarded by it is skipped from then on.
package crashguard

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** isObjectCrashing. */
    @JvmStatic
    fun isDisabled(o: Any): Boolean = crashingObjects.contains(o)

    /** handleThrowable(e, o). */
    @JvmStatic
    fun handle(o: Any, e: Throwable) {
        crashingObjects.add(o)
    }
}
