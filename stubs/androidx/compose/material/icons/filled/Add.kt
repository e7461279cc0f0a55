// Stand-in for material-icons-core's Icons.Filled.Add (the 24dp plus sign), built once from its path.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

private var addIcon: ImageVector? = null

val Icons.Filled.Add: ImageVector
    get() = addIcon ?: ImageVector.Builder("Filled.Add", 24.dp, 24.dp, 24f, 24f)
        .addPath(
            addPathNodes("M19,13h-6v6h-2v-6H5v-2h6V5h2v6h6v2z"),
            fill = SolidColor(Color.Black),
        )
        .build().also { addIcon = it }
