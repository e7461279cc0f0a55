// Stand-in for material-icons-core's Icons.Filled.Menu (the 24dp three-line menu), built once from its path.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

private var menuIcon: ImageVector? = null

val Icons.Filled.Menu: ImageVector
    get() = menuIcon ?: ImageVector.Builder("Filled.Menu", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            addPathNodes("M3,18h18v-2H3v2zM3,13h18v-2H3v2zM3,6v2h18V6H3z"),
            fill = SolidColor(Color.Black),
        )
        .build().also { menuIcon = it }
