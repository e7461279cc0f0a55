package ixvelio.app.remove.screen.aiart

import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The AI art screen's retry (ClickDispatcher kind 1, launched in the view model's scope): the last style again. */
internal class AiArtRetryCoroutine(
    private val viewModel: BaseViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as AiArtViewModel).retry()
    }
}
