package app.home

import kotlinx.coroutines.CoroutineScope

/**
 * Counts one more use of [feature] (a limited service's result in the editor counts as an
 * "editor_preview" use) against the daily limit.
 */
class EditorPreviewCoroutine(
    val viewModel: PremiumViewModel,
    val feature: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateCounter(feature)
    }
}
