// Stand-in for Material components' MaterialShapeDrawable (com.google.android.material.shape) as the outline
// builder's path listener reaches it, renamed into the app's package: per corner (0-3) and edge (4-7) whether its
// shadow can't be drawn the compat way (flags), and the corners' and edges' shadow operations.
package app.facebook.util

import java.util.BitSet

class ShapeState {
    @JvmField val flags = BitSet(8)
    @JvmField val cornerPaths = arrayOfNulls<ShapeEdgePath>(4)
    @JvmField val edgePaths = arrayOfNulls<ShapeEdgePath>(4)
}
