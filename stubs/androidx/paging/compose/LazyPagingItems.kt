// Stands in for androidx.paging:paging-compose (not on Maven Central): LazyPagingItems and
// collectAsLazyPagingItems, built as the library builds them on paging-common's PagingDataPresenter: the
// items are presented on the main thread, reading an item tells Paging which one was accessed (so the next
// page loads), and the snapshot and load states are Compose state.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

class LazyPagingItems<T : Any> internal constructor(private val flow: Flow<PagingData<T>>) {

    private val presenter: PagingDataPresenter<T> = object : PagingDataPresenter<T>(Dispatchers.Main, null) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            itemSnapshotList = snapshot()
        }
    }

    var itemSnapshotList: ItemSnapshotList<T> by mutableStateOf(presenter.snapshot())
        private set

    val itemCount: Int get() = itemSnapshotList.size

    /** The item at [index] (null while a placeholder), telling Paging that it was accessed. */
    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    /** The item at [index] without telling Paging. */
    fun peek(index: Int): T? = itemSnapshotList[index]

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    var loadState: CombinedLoadStates by mutableStateOf(
        presenter.loadStateFlow.value ?: CombinedLoadStates(INITIAL.refresh, INITIAL.prepend, INITIAL.append, INITIAL)
    )
        private set

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.filterNotNull().collect { loadState = it }
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { presenter.collectFrom(it) }
    }

    private companion object {
        val INITIAL = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}

@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(
    context: CoroutineContext = EmptyCoroutineContext,
): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collectPagingData() else withContext(context) { items.collectPagingData() }
    }
    LaunchedEffect(items) {
        if (context == EmptyCoroutineContext) items.collectLoadState() else withContext(context) { items.collectLoadState() }
    }
    return items
}
