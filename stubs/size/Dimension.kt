// Stands in for Coil's size types (coil.size, R8-renamed; Coil is served only as Android AARs): a Size of
// two Dimensions, each a pixel count or undefined.
package size

sealed class Dimension

class PixelDimension(@JvmField val px: Int) : Dimension() {
    override fun equals(other: Any?) = other is PixelDimension && other.px == px
    override fun hashCode() = px
    override fun toString() = px.toString()
}

object UndefinedDimension : Dimension() {
    override fun toString() = "Dimension.Undefined"
}

object DimensionDefaults {
    @JvmField
    val undefined: Dimension = UndefinedDimension
}

data class ImageSize(val width: Dimension, val height: Dimension)
