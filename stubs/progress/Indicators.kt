// Stand-in for material3's R8-renamed CircularProgressIndicator(progress, modifier, color, strokeWidth,
// trackColor, strokeCap) as R8 left it: colors packed as Longs, the stroke width in dp, the lowered changed flags.
package progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import composebridge.colorOf
import composebridge.composeWith

object Indicators {
    @JvmStatic
    fun circular(
        progress: Float, modifier: Modifier, color: Long, strokeWidth: Int, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int,
    ) = composeWith(composer) {
        CircularProgressIndicator(
            progress = { progress },
            modifier = modifier,
            color = colorOf(color),
            strokeWidth = strokeWidth.dp,
            trackColor = colorOf(trackColor),
            strokeCap = if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
        )
    }
}
