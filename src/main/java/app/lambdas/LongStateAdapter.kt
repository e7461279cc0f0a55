/*
 * Exposes function as p1.x_2: a() casts function.get() to p1.w_2 and returns its a, while equals
 * and hashCode compare only the wrapped function.
 */
package app.lambdas

import kotlin.jvm.internal.FunctionAdapter

class LongStateAdapter(val function: d0.l_2) : p1.x_2,
    FunctionAdapter {
    override fun a(): Long {
        return (function.get() as p1.w_2).a
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        return if (other !is p1.x_2 || other !is FunctionAdapter) false else function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
