package background.home

import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import uistate.PremiumUiState

/**
 * TemplateCategoriesViewModel.loadTemplates' body: fetches the page at the view model's url, appends its categories
 * and points the url at the next page (none once a page comes back short or without paging).
 */
class TemplateCategoriesLoadContinuation(
    val viewModel: TemplateCategoriesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = viewModel.url ?: return
        if (viewModel.uiState3.value == PremiumUiState.LOADING) return
        viewModel.uiState3.value = PremiumUiState.LOADING
        when (val result = viewModel.repository.loadCategories(url)) {
            is CustomResult.Success -> {
                val page = result.data.data ?: emptyList()
                viewModel.templateCategories.update { it + page }
                viewModel.url = nextPageUrl(url, page.size)
                viewModel.uiState3.value = PremiumUiState.LOADED
            }
            is CustomResult.Error -> viewModel.uiState3.value = PremiumUiState.ERROR
        }
    }

    companion object {
        private val PAGE = Regex("([?&]page=)(\\d+)")
        private val PAGE_SIZE = Regex("[?&]page_size=(\\d+)")

        /** The url of the page after [url], or null when [url] isn't paged or its page held fewer than page_size. */
        fun nextPageUrl(url: String, count: Int): String? {
            val size = PAGE_SIZE.find(url)?.groupValues?.get(1)?.toIntOrNull() ?: return null
            if (count < size) return null
            return PAGE.replace(url) { it.groupValues[1] + (it.groupValues[2].toInt() + 1) }
        }
    }
}
