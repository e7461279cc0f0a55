// Stand-in for Coil's Dimension (coil.size.Dimension): a size side in pixels, or undefined (then the
// Scale decides, see ScreenHelpers.resolveDimension).
package coil.size

sealed class Dimension {
    class Pixels(@JvmField val px: Int) : Dimension()

    object Undefined : Dimension()
}
