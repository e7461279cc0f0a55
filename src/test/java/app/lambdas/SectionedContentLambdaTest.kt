/*
 * Renders SectionedContentLambda in an offscreen Compose scene and checks that its four text slots
 * stack top to bottom as Icon, Title, Message and OK. Each slot is a Text composable cast to a raw
 * two-argument function. The rendered semantics tree then gives each text's top edge, and every
 * neighbouring pair must be strictly ordered.
 */
package app.lambdas

import android.app.Application
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import composebridge.packedColor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The given dialog content lambda: icon, title, text and buttons stacked in its column, in that order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionedContentLambdaTest {

    @Suppress("UNCHECKED_CAST")
    private fun slot(text: String): Function2<Any?, Any?, Any?> {
        val content: @Composable () -> Unit = { Text(text) }
        // A @Composable lambda with no parameters compiles to a function of the composer and an
        // Int of changed flags, so this cast exposes the form the constructor takes.
        return content as Function2<Any?, Any?, Any?>
    }

    @Test
    fun slotsAreStackedTopToBottom() {
        // All four colours are the same black; only positions are checked.
        val black = packedColor(Color.Black)
        val content = SectionedContentLambda(slot("Icon"), slot("Title"), slot("Message"), black, black, black, black,
            e1.d_2(1, slot("OK"), true))
        // 480x800 px at density 2, which is 240x400 dp. The content is called with the scene's
        // composer and 0 changed flags.
        val scene = ImageComposeScene(480, 800, Density(2f)) { content(currentComposer, 0) }
        try {
            scene.render()
            // Maps each node's first text to its top in root coordinates. Nodes are unmerged so
            // each Text keeps its own bounds; if a text appeared twice, toMap would keep the last
            // one.
            val tops = scene.semanticsOwners.flatMap { it.getAllSemanticsNodes(mergingEnabled = false) }
                .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.let { it to node.boundsInRoot.top } }
                .toMap()
            val order = listOf("Icon", "Title", "Message", "OK")
            assertTrue(tops.toString(), tops.keys.containsAll(order))
            // Strictly increasing tops for each neighbouring pair; the map is printed on failure.
            assertTrue(tops.toString(), order.zipWithNext().all { (a, b) -> tops.getValue(a) < tops.getValue(b) })
        } finally {
            // Closed in finally so the scene is released even when an assertion fails.
            scene.close()
        }
    }
}
