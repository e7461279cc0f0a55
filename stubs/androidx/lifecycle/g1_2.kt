// Stand-in for AndroidX lifecycle's R8-renamed scope getters: i(viewModel) = viewModelScope,
// g(owner) = lifecycleScope, l(view, owner) = ViewTreeLifecycleOwner.set.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object g1_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun g(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun l(view: android.view.View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}
