// Stand-in for lifecycle-viewmodel-compose's R8-renamed LocalViewModelStoreOwner (owners.OwnerLocals.current):
// the same as e5.b_2.a, its current value.
package owners

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner

object OwnerLocals {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner? = e5.b_2.a(composer)
}
