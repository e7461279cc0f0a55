// Stand-in for Kotlin stdlib's reflective addSuppressed (R8-renamed into gn): Throwable.addSuppressed looked up once,
// null where the platform lacks it.
package gn

import java.lang.reflect.Method

object ThrowableReflection {
    @JvmField
    val addSuppressedMethod: Method? =
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}
