/*
 * Fills a lazy column with the home list. The first item holds HomeListItemContent, built from the
 * UI state, the callbacks, the banner flag and the list state. A second item with MoreServicesGrid
 * is added only when there are more than seven paid counted services.
 */
package app.home3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.popup.MoreServicesGrid

class HomeLazyColumnBuilder(
    private val state: HomeUiState,
    private val onServiceSelected: (Float) -> Unit,
    private val onAdRequired: () -> Unit,
    private val onDismiss: () -> Unit,
    private val showBanner: Boolean,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {
    override operator fun invoke(lazyColumn: LazyListScope) {
        val content = HomeListItemContent(
            state,
            onServiceSelected,
            onAdRequired,
            onDismiss,
            showBanner,
            listState
        )
        lazyColumn.item { content(this) }
        // With exactly seven paid services no grid item is added, while eight or more adds it.
        if (state.paidCountedServices.size > 7) {
            val onClick: @Composable () -> Unit = { MoreServicesGrid(state) }
            lazyColumn.item { onClick() }
        }
    }
}
