// Stand-in for material-icons-core's Icons.Filled.Clear (the 24dp "x" icon), built once from its path.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

private var clear: ImageVector? = null

val Icons.Filled.Clear: ImageVector
    get() = clear ?: ImageVector.Builder("Filled.Clear", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            addPathNodes("M19,6.41L17.59,5 12,10.59 6.41,5 5,6.41 10.59,12 5,17.59 6.41,19 12,13.41 17.59,19 19,17.59 13.41,12z"),
            fill = SolidColor(Color.Black),
        )
        .build().also { clear = it }
