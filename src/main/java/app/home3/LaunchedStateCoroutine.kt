package app.home3

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The home service list's expand/collapse button (launched by LaunchOnScopeLambda): expanded, it scrolls home
 * back to the top; collapsed, it scrolls to the end of the list, where the services beyond the first ones are
 * (home's list ends with them when there are more than seven paid counted services).
 */
class LaunchedStateCoroutine(
    private val expanded: Boolean,
    private val listState: LazyListState,
    @Suppress("unused") private val analytics: NavigationMarker,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (expanded) {
            listState.animateScrollToItem(0)
        } else {
            val last = listState.layoutInfo.totalItemsCount - 1
            if (last >= 0) listState.animateScrollToItem(last)
        }
    }
}
