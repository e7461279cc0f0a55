// Stand-in for Kotlin's R8-merged collection helpers (kotlin.collections.CollectionsKt): each member
// hands on to the standard library. R8 merged Compose's Spacer in too: c(modifier, composer), and Koin's
// defaultExtras(owner) as koinViewModel inlines it: r(owner, composer).
package nn

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import composebridge.Lowered
import org.koin.viewmodel.defaultExtras
import kotlin.math.roundToInt

object a_2 {
    @JvmStatic fun <T> L(iterable: Iterable<T>): List<T> = iterable.toList()

    /** kotlin.math's Double.roundToInt() */
    @JvmStatic fun E(value: Double): Int = value.roundToInt()

    /** Compose foundation-layout's Spacer(modifier) */
    @JvmStatic fun c(modifier: Modifier, composer: Composer) = Lowered.spacer(modifier, composer)

    /** Koin's defaultExtras(viewModelStoreOwner) (read inside koinViewModel, hence the composer) */
    @JvmStatic fun r(owner: ViewModelStoreOwner, composer: Composer): CreationExtras = defaultExtras(owner)
}
