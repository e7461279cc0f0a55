// Stand-in for Compose foundation-layout's Spacer as R8 merged it (nn.Layouts): an empty layout of the modifier's size.
package nn

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composebridge.Lowered

object Layouts {
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer) = Lowered.spacer(modifier, composer)
}
