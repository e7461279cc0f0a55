/*
 * Composes DrawableUtils.drawIcon in an offscreen ImageComposeScene and checks both its pixels and
 * its semantics. The scene is 100 by 100 px at density 2, so the 20 dp size modifier covers 40 by
 * 40 px from the top-left corner. Pixel (20, 20) lies inside that square and must be the painter's
 * red. The content description passed in must appear among the semantics nodes. The scene is
 * closed in finally whether or not the assertions pass.
 */
package font

import android.app.Application
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Image as R8 merged it into DrawableUtils.drawIcon (the logo and badges of m_2's screens), composed for real. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawableUtilsTest {

    @Test
    fun drawIconPaintsThePainterAndNamesIt() {
        val scene = ImageComposeScene(100, 100, Density(2f)) {
            // defaults 0x50: content scale and colour filter left at their defaults
            DrawableUtils.drawIcon(ColorPainter(Color.Red), "logo", Modifier.size(20.dp), null, null, 1f, null, currentComposer, 0, 0x50)
        }
        try {
            val pixels = scene.render().toComposeImageBitmap().toPixelMap()
            assertEquals(Color.Red, pixels[20, 20])
            // Nodes are read unmerged, so each node's own ContentDescription list is seen, and the
            // lists are flattened into one for the membership check.
            val descriptions = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
                .flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            assertTrue(descriptions.toString(), "logo" in descriptions)
        } finally {
            scene.close()
        }
    }
}
