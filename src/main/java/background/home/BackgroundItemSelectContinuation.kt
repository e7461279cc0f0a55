package background.home

import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * RemoveBackgroundViewModel.selectItem's body (the app's missing class, written from its caller): the newly picked
 * [item] becomes the selected-item flow's value. [completion] is the decompiled constructor's (always null).
 */
class BackgroundItemSelectContinuation(
    private val viewModel: RemoveBackgroundViewModel,
    private val item: MelvoVanRemoveBackgroundItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.selectedItemState as kotlinx.coroutines.flow.MutableStateFlow<MelvoVanRemoveBackgroundItem?>).value = item
    }
}
