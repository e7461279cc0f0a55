// Stand-in for Material components' ShapePath.ShadowCompatOperation (com.google.android.material.shape), renamed
// into the app's package: a copy of a corner's or edge's operations with the transform they are drawn through.
package app.facebook.util

import android.graphics.Matrix
import android.graphics.Path

class ShapeEdgePath(@JvmField val operations: List<*>, @JvmField val transform: Matrix) {
    @Suppress("UNCHECKED_CAST")
    fun applyTo(path: Path) {
        operations.forEach { (it as (Matrix, Path) -> Unit)(transform, path) }
    }
}
