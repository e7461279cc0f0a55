// Stand-ins for Material components' R8-renamed shape classes (com.google.android.material.shape):
// u_2 ShapePath (c(x, y) is lineTo, the path kept as a real android.graphics.Path; app.facebook.util.ShapeEdge
// is the ShapePath the outline builder replays), f_2 the edge treatments that force the intersection of edges
// (MarkerEdgeTreatment), a marker here.
package ve

import android.graphics.Path

open class u_2 {
    @JvmField val path = Path()

    open fun c(x: Float, y: Float) {
        path.lineTo(x, y)
    }
}

interface f_2
