// Stand-in for Compose foundation's Android SelectionHandleIcon (internal): a 25 x 25 dp spacer that
// draws the handle (ModifierFactory: the handle image in the selection handle colour, mirrored for the
// left one) while isVisible says so.
package app.ui.handle

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.composables.ModifierFactory
import composebridge.Lowered

@Suppress("UNCHECKED_CAST")
fun handleIcon(modifier: Modifier, isVisible: () -> Boolean, isLeft: Boolean, composer: Composer, changed: Int) {
    val drawHandle = ModifierFactory(isVisible, isLeft) as @Composable Modifier.() -> Modifier
    Lowered.spacer(modifier.size(25.dp, 25.dp).composed(factory = drawHandle), composer)
}
