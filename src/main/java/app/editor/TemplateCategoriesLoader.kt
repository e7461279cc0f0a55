/*
 * Loads the first page of template categories into pageState, which is set to LOADING first and
 * then to ERROR or to a Categories page.
 */
package app.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.MelvoVanHomeCategoryResponse

// ── Template categories ──────────────────────────────────────────────────────

suspend fun loadTemplateCategories(viewModel: EditorViewModel) {
    viewModel.pageState.update { PageState.LOADING }
    // Fixed query: page 0 with up to 10 categories.
    val url = IxveLioApplication.instance.serviceBaseUrl() +
            "api/templates/v1/categories" + "?page=0&page_size=10"
    // The request runs on the IO dispatcher; the state updates after it return to the caller's
    // context.
    val result = withContext(Dispatchers.IO) {
        viewModel.navigator.loadCategories(url)
    }
    when (result) {
        is CustomResult.Error -> {
            viewModel.pageState.update { PageState.ERROR }
        }
        is CustomResult.Success<*> -> {
            viewModel.pageState.update {
                // A null data list becomes an empty Categories page rather than an error.
                PageState.Categories(
                    (result.data as MelvoVanHomeCategoryResponse).data ?: emptyList()
                )
            }
        }
    }
}
