// Stand-in for an R8 outline class (w.i_2): c(value, hash, multiplier) is one step of a data class's
// hashCode, (hash + value.hashCode()) * multiplier.
package w

object i_2 {
    @JvmStatic
    fun c(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
