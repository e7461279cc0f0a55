// Stand-in for an R8-merged getter class of Compose material-icons (under the name resources.ClassResolver; the
// icons jar is not served for desktop): icon() = Icons.AutoMirrored.Filled.ArrowBack, built once as that
// library builds it (the passport home's top-bar navigation icon).
package resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ClassResolver {
    private var arrowBack: ImageVector? = null

    @JvmStatic
    fun icon(): ImageVector = arrowBack ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(20.0f, 11.0f)
            horizontalLineTo(7.83f)
            lineToRelative(5.59f, -5.59f)
            lineTo(12.0f, 4.0f)
            lineToRelative(-8.0f, 8.0f)
            lineToRelative(8.0f, 8.0f)
            lineToRelative(1.41f, -1.41f)
            lineTo(7.83f, 13.0f)
            horizontalLineTo(20.0f)
            verticalLineToRelative(-2.0f)
            close()
        }
    }.build().also { arrowBack = it }
}
