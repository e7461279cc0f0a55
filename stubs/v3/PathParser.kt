// Stand-in for androidx.core's R8-renamed PathParser (v3.l_2.j: the nodes of an SVG path string) and
// PathDataNode (v3.k_2.b: the nodes drawn into a Path); both through the framework's PathParser.
// R8 merged the app's pager page indicator (v3.l_2.d) into l_2 as well.
package v3

import android.graphics.Path
import android.util.PathParser
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home3.DealCardComposable
import composebridge.composeWith
import w0.d

object l_2 {
    @JvmStatic
    fun j(pathData: String): PathParser.PathData = PathParser.PathData(pathData)

    /**
     * [pageCount] dots under a pager; the current page's dot is wide and white, the others dim. It
     * recomposes through the tree's restart lambda (app.home3.DealCardComposable).
     */
    @JvmStatic
    fun d(pageCount: Int, state: PagerState, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1409318406)
        composeWith(restart) {
            Row(modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                repeat(pageCount) { page ->
                    val current = state.currentPage == page
                    Box(
                        Modifier.size(if (current) 16.dp else 6.dp, 6.dp).clip(CircleShape)
                            .background(if (current) Color.White else Color.White.copy(alpha = 0.4f)),
                    )
                }
            }
        }
        restart.endRestartGroup()?.d = DealCardComposable(pageCount, state, modifier, changed)
    }
}

object k_2 {
    @JvmStatic
    fun b(nodes: PathParser.PathData, path: Path) {
        path.reset()
        PathParser.createPathFromPathData(path, nodes)
    }
}
