/*
 * Feeds view model flows into BaseActivity. Kind 0 treats each value as an error event for
 * handleErrorState; any other kind treats it as a ui state that shows the loading dialog,
 * dismisses it, or shows it with a title.
 */
package app.home

import app.ui.state2.ErrorState
import app.ui.state2.IdleState
import app.ui.state2.LoadingState
import app.ui.state2.ProgressLoadingState
import app.ui.state2.UiState
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val owner: BaseActivity,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Unchecked cast: a value that is not an ErrorState throws ClassCastException.
                val state = value as ErrorState
                owner.handleErrorState(state)
            }
            else -> {
                // EmptyState and any state not matched below cause no change.
                when (val state = value as UiState) {
                    is LoadingState -> owner.showLoadingDialog("", state.cancelable)
                    IdleState.INSTANCE -> owner.dismissLoadingDialog()
                    is ProgressLoadingState -> {
                        // The message resource is resolved to text through the activity before it
                        // is shown.
                        val msg = owner.getString(state.messageRes)
                        owner.showLoadingWithTitle(msg)
                    }
                }
            }
        }
    }
}
