package app.home

import app.flow.DailyLimitProvider
import base.ResultState
import ixvelio.app.remove.data.DailyLimitUsageConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The uses left today of [viewModel]'s service (its title), once for each result of [source]:
 * the daily limit less the saves counted, or Int.MAX_VALUE where no limit is set. kind numbers
 * the flows of this shape; the remaining count is kind 0, the only one.
 */
class RemainingFlow(
    private val source: StateFlow<ResultState>,
    private val viewModel: BaseCounterViewModel,
    private val kind: Int,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect {
            val limit = (DailyLimitProvider(1)() as DailyLimitUsageConfig).getCounter(viewModel.getTitle())
            val used = viewModel.counter?.getCounter(viewModel.getTitle()) ?: 0
            collector.emit(if (limit == null) Int.MAX_VALUE else limit - used)
        }
    }
}
