/*
 * Keeps a shared running float total: each invoke converts the incoming number to a float,
 * subtracts it from remaining.a and passes the new total to callback. Because remaining is a
 * shared object, every holder of it sees the updated total.
 */
package app.ui

import functions.UnaryFunction
import kotlin.jvm.internal.z_2

class FloatSubtractAction(
    remaining: z_2,
    callback: UnaryFunction,
    mode: Int
) : kotlin.jvm.internal.o_2(1), UnaryFunction {

    @JvmField
    val mode: Int = mode

    @JvmField
    val remaining: z_2 = remaining

    @JvmField
    val callback: kotlin.jvm.internal.o_2 = callback as kotlin.jvm.internal.o_2

    // Subtracts the consumed amount and reports what is left.
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // A value that is not a Number throws ClassCastException; e.g. remaining.a = 10f
                // and value 3 leave 7f, which callback receives.
                val consumed = (value as Number).toFloat()
                remaining.a -= consumed
                (this.callback as UnaryFunction).invoke(remaining.a)
                return Unit
            }

            else -> {
                val consumed = (value as Number).toFloat()
                remaining.a -= consumed
                (this.callback as UnaryFunction).invoke(remaining.a)
                return Unit
            }
        }
    }
}
