// Stand-in for koin-androidx-compose's koinViewModel() (an Android-only AAR): the view model of T held by the
// composition's ViewModelStoreOwner, resolved by Koin's root scope (koin-core-viewmodel's resolveViewModel).
package org.koin.androidx.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> koinViewModel(): T {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    return resolveViewModel(T::class, owner.viewModelStore, null, defaultExtras(owner), null, GlobalContext.get().scopeRegistry.rootScope, null)
}
