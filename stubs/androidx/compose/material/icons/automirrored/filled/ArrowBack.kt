// Stand-in for material-icons-core's Icons.AutoMirrored.Filled.ArrowBack (the 24dp left arrow that mirrors in
// right-to-left layouts), built once from its published path.
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

private var autoMirroredArrowBackIcon: ImageVector? = null

val Icons.AutoMirrored.Filled.ArrowBack: ImageVector
    get() = autoMirroredArrowBackIcon ?: ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true)
        .addPath(
            addPathNodes("M20,11H7.83l5.59,-5.59L12,4l-8,8 8,8 1.41,-1.41L7.83,13H20v-2z"),
            fill = SolidColor(Color.Black),
        )
        .build().also { autoMirroredArrowBackIcon = it }
