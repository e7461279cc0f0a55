package ixvelio.app.remove.screen.aihair

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The AI hair screen's retry (ClickDispatcher kind 3, launched in the view model's scope): the last hairstyle tapped, again. */
internal class AiHairRetryCoroutine(
    private val viewModel: AiHairViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectStyle(viewModel.lastStyle ?: return)
    }
}
