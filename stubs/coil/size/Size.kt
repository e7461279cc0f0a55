// Stand-in for Coil 2's coil.size.Size (Coil is Android-only, served as AARs): the width and height to load an
// image at; ORIGINAL is the image's own size.
package coil.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
