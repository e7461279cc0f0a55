package app.home

import ixvelio.app.remove.data.SaveCounter

/**
 * Keeps viewModel.counter at the stored save counter, so the daily limits count from it.
 */
class PremiumViewModelCollector(private val viewModel: PremiumViewModel) : suspend (SaveCounter) -> Unit {
    override suspend fun invoke(counter: SaveCounter) {
        viewModel.counter = counter
    }
}
