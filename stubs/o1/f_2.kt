// Stand-in for Compose ui-geometry's Offset as R8 left it boxed: the two float coordinates packed in one Long
// `a` (x in the high 32 bits, y in the low), as DispatchLambda kind 2 reads it; e(packed) tells an offset
// with a NaN coordinate (no usable position).
package o1

class f_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun e(packed: Long): Boolean =
            java.lang.Float.intBitsToFloat((packed shr 32).toInt()).isNaN() ||
                java.lang.Float.intBitsToFloat(packed.toInt()).isNaN()
    }
}
