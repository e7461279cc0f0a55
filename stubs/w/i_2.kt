// Stand-in for an R8 outline class (w.i_2): c(value, hash, multiplier) is one step of a data class's
// hashCode, (hash + value.hashCode()) * multiplier; d(value) the ordinal of an R8-unboxed enum value (value - 1),
// e(n) the unboxed values 1..n.
package w

object i_2 {
    @JvmStatic
    fun c(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    @JvmStatic
    fun d(value: Int): Int = value - 1

    @JvmStatic
    fun e(count: Int): IntArray = IntArray(count) { it + 1 }
}
