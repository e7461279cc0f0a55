// Stand-ins for Compose UI graphics' Shape, Outline and Path under R8's names (graphics): a shape makes its
// outline for a size (packed width/height floats, as Compose's Size), layout direction and density;
// GenericOutline is an outline given by a path (an android.graphics.Path).
package graphics

import units.Density
import units.LayoutDirection

interface Shape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): Outline
}

open class Outline

class Path(@JvmField val path: android.graphics.Path = android.graphics.Path())

class GenericOutline(@JvmField val path: Path) : Outline()
