/*
 * Holds reusable composable lambdas for the home screen's title and search field: a title text, a
 * search icon, a faint search hint, a close image and two icons from ClassResolver. Each is a
 * value rather than a function, so the same lambda instance can be passed to any matching content
 * slot. The search icon's vector is built only while its stored field is still null, and every
 * later composition reuses the stored vector.
 */
package norvitra.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.DrawableImage
import resources.ClassResolver
import ixvelio.app.remove.R

object HomeComposables {
    val TitleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.id_photos_title),
            style = MaterialTheme.typography.titleMedium
        )
    }

    val SearchIconContent: @Composable () -> Unit = {
        // The search icon is built once and cached.
        var icon = kotlin.jvm.internal.m_2.e
        if (icon == null) {
            // Viewport and default size are both 24, so path coordinates map one to one onto dp.
            icon = ImageVector.Builder(
                name = "Filled.Search",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    // This first subpath outlines the lens ring, centred at (9.5, 9.5) with outer
                    // radius 6.5, and the handle, which runs diagonally out to the corner point
                    // (20.49, 19) and back to the start at (15.5, 14).
                    moveTo(15.5f, 14.0f)
                    horizontalLineToRelative(-0.79f)
                    lineToRelative(-0.28f, -0.27f)
                    curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                    curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                    reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f)
                    reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f)
                    curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    lineToRelative(0.27f, 0.28f)
                    verticalLineToRelative(0.79f)
                    lineToRelative(5.0f, 4.99f)
                    lineTo(20.49f, 19.0f)
                    lineToRelative(-4.99f, -5.0f)
                    close()
                    // The inner circle of radius 4.5 is traced in the opposite direction to the
                    // outer one, so the default non-zero fill leaves it as a hole.
                    moveTo(9.5f, 14.0f)
                    curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                    reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f)
                    reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f)
                    reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f)
                    close()
                }
            }.build()
            kotlin.jvm.internal.m_2.e = icon
        }
        Icon(
            imageVector = icon,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Black
        )
    }

    /**
     * Black at 20 percent alpha makes the hint a faint placeholder colour.
     */
    val SearchHintContent: @Composable () -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.search_country),
            color = Color.Black.copy(alpha = 0.2f)
        )
    }

    val CloseIconContent: @Composable () -> Unit = {
        DrawableImage(
            R.drawable.ic_close_circle_gray_30dp,
            "",
            Modifier.size(32.dp)
        )
    }

    /**
     * Color.Unspecified keeps the vector's own colours, whereas IconContent below applies the
     * default content colour as tint.
     */
    val TintedIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = ClassResolver.icon(),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    val IconContent: @Composable () -> Unit = {
        Icon(
            imageVector = ClassResolver.icon(),
            contentDescription = ""
        )
    }
}
