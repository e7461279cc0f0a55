/*
 * A suspend block launched by showLoadingMessage that sets the view model's loadingMessage to a
 * ProgressLoadingState wrapping the chosen string resource.
 */
package app.enhance

import app.ui.state2.ProgressLoadingState
import kotlinx.coroutines.CoroutineScope

internal class LoadingMessageCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val message: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {

        viewModel.loadingMessage.value =
            ProgressLoadingState(
                message
            )
    }
}
