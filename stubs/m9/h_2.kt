// Stand-in for Coil's Size (coil.size.Size, R8-renamed m9.h_2): a width (a) and a height (b), each a
// Dimension; c is Size.ORIGINAL (both undefined: the image's own size).
package m9

import coil.size.Dimension

data class h_2(@JvmField val a: Dimension, @JvmField val b: Dimension) {
    companion object {
        @JvmField val c = h_2(Dimension.Undefined, Dimension.Undefined)
    }
}
