// Stand-in for an R8-merged Compose helper class under a second name (composeutil.ComposeKit): defaultExtras
// (koin-compose's defaultExtras(owner)) and spacer (foundation's Spacer), the same as nn.a_2.r and nn.a_2.c.
package composeutil

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ComposeKit {
    @JvmStatic
    fun defaultExtras(owner: ViewModelStoreOwner, composer: Composer): CreationExtras = nn.a_2.r(owner, composer)

    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = nn.a_2.c(modifier, composer)
}
