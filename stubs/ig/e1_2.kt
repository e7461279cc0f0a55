// Stand-in for Compose UI geometry's R8-renamed OffsetKt (ig.e1_2): c(x, y) = Offset(x, y), packed (x in the high
// 32 bits, y in the low).
package ig

object e1_2 {
    @JvmStatic
    fun c(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
