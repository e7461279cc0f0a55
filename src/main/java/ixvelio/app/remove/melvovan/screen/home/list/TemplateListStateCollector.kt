/*
 * Coroutine block that collects the fragment view model's uiStateFlow3 with collectLatest and
 * hands each value to a TemplateListStateAction. A newer value cancels the handling of one still
 * in progress.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TemplateListStateCollector(val fragment: TemplateListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowHolder = fragment.viewModel2.value.uiStateFlow3
        val templateListStateAction = TemplateListStateAction(fragment)
        flowHolder.collectLatest(templateListStateAction)
    }
}
