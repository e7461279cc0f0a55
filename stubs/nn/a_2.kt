// Stand-in for Kotlin's R8-merged collection helpers (kotlin.collections.CollectionsKt): each member
// hands on to the standard library. R8 merged Compose's Spacer in too: c(modifier, composer).
package nn

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composebridge.Lowered

object a_2 {
    @JvmStatic fun <T> L(iterable: Iterable<T>): List<T> = iterable.toList()

    /** Compose foundation-layout's Spacer(modifier) */
    @JvmStatic fun c(modifier: Modifier, composer: Composer) = Lowered.spacer(modifier, composer)
}
