// Stand-in for androidx.core's R8-renamed PathParser (v3.l_2.j: the nodes of an SVG path string) and
// PathDataNode (v3.k_2.b: the nodes drawn into a Path); both through the framework's PathParser.
package v3

import android.graphics.Path
import android.util.PathParser

object l_2 {
    @JvmStatic
    fun j(pathData: String): PathParser.PathData = PathParser.PathData(pathData)
}

object k_2 {
    @JvmStatic
    fun b(nodes: PathParser.PathData, path: Path) {
        path.reset()
        PathParser.createPathFromPathData(path, nodes)
    }
}
