// Stand-in for kotlin-reflect's internal CallerKt (R8 moved it into app.home2): a caller's arity is the count of
// its parameter types.
package app.home2

import reflection.Caller

object ReflectUtils {
    @JvmStatic
    fun arity(caller: Caller): Int = caller.parameterTypes.size
}
