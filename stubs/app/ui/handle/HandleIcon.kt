// Stand-in for Compose foundation's Android SelectionHandleIcon (internal): a 25 x 25 dp spacer that
// draws the handle (ModifierFactory: the handle image in the selection handle colour, mirrored for the
// left one) while isVisible says so; ContentWrapperLambda restarts it.
package app.ui.handle

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.composables.ContentWrapperLambda
import app.ui.composables.ModifierFactory
import composebridge.Lowered

@Suppress("UNCHECKED_CAST")
fun handleIcon(modifier: Modifier, isVisible: () -> Boolean, isLeft: Boolean, composer: Composer, changed: Int) {
    val drawHandle = ModifierFactory(isVisible, isLeft) as @Composable Modifier.() -> Modifier
    composer.startRestartGroup(-1629394929)
    Lowered.spacer(modifier.size(25.dp, 25.dp).composed(factory = drawHandle), composer)
    composer.endRestartGroup()?.updateScope(ContentWrapperLambda(modifier, isVisible, isLeft, changed))
}
