// Stand-ins for Coil's size types under R8-renamed names (sizing): Pixels, ScaleMode and TargetSize are the
// coil.size stand-ins Dimension.Pixels, Scale and Size.
package sizing

typealias Pixels = coil.size.Dimension.Pixels

typealias ScaleMode = coil.size.Scale

typealias TargetSize = coil.size.Size
