/*
 * Watches the painter's asset through Compose snapshot state, loads a thumbnail for each non-null
 * asset, and writes the result back into the painter's state.
 */
package app.renralix

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

/**
 * Reloads the thumbnail whenever the painted asset changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AssetFlowCollector(val viewModel: AssetThumbnailPainter) {

    suspend fun collect() {
        snapshotFlow { viewModel.asset }
            .filterNotNull()
            .mapLatest { item -> SelectedItemProcessor(viewModel).process(item) }
            .collect { result -> viewModel.state = result }
    }
}
