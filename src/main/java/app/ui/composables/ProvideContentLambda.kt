/*
 * Composable body that provides viewConfiguration as LocalViewConfiguration around the handle
 * content. That content is a BoxedContentLambda built from the captured size, side, modifier and
 * offset provider, and it is passed to rememberComposableLambda under a fixed key.
 */
package app.ui.composables

import androidx.compose.runtime.Composer
import w0.p_2.a as CompositionLocalProvider
import e1.e_2.c as rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import kotlin.jvm.internal.Lambda

class ProvideContentLambda(
    private val viewConfiguration: ViewConfiguration,
    private val minTouchTargetSize: DpSize,
    private val isStartHandle: Boolean,
    private val modifier: Modifier,
    private val offsetProvider: OffsetProvider,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, nothing is
        // re-provided and the group is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val providedValue = LocalViewConfiguration provides viewConfiguration
            CompositionLocalProvider(
                providedValue,
                rememberComposableLambda(
                    -1426434671,
                    BoxedContentLambda(minTouchTargetSize, isStartHandle, modifier, offsetProvider),
                    composer,
                ),
                composer,
                56,
            )
        }
    }
}
