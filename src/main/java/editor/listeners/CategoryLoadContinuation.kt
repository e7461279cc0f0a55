/*
 * Loads one template category. It first publishes the passed category so the list has content at
 * once, then asks the repository for the full category and swaps it in on success. On error it
 * keeps that first list, and in both cases it waits briefly before signalling completion.
 */
package editor.listeners

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse
import ixvelio.app.remove.melvovan.data.MelvoVanHomeTemplateCategory

public suspend fun loadTemplateCategory(
    viewModel: TemplateCategoryDetailViewModel,
    category: MelvoVanHomeTemplateCategory
): Unit {
    val categories = viewModel.mutableCategoriesState
    categories.update { listOf(category) }
    viewModel.setState(false)
    val result = viewModel.repository.getTemplateCategory(category.id)
    when (result) {
        is CustomResult.Success<*> -> {
            val data = result.data as MelvoVanHomeCategoryResponse
            categories.update { data.data ?: emptyList() }
        }

        is CustomResult.Error -> Unit
    }
    // The 200 ms pause happens on both the success and the error path, just before onLoadFinished.
    delay(200L)
    viewModel.onLoadFinished()
}
