// Stand-in for Coil's R8-renamed size type (sizing): PixelDimension = Dimension.Pixels (px); ScaleMode is in Sizing.kt.
package sizing

class PixelDimension(@JvmField val px: Int)
