// Stand-ins for Coil's R8-renamed size types (sizing): PixelDimension = Dimension.Pixels (px), ScaleMode = Scale.
package sizing

class PixelDimension(@JvmField val px: Int)

enum class ScaleMode { FILL, FIT }
