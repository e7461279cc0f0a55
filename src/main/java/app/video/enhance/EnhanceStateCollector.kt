package app.video.enhance

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class EnhanceStateCollector(
    val viewModel: EnhanceVideoViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // This call only returns when collection of the mapped taskFlow ends.
        // Cut to build early: MappingFlow(iq.l_2(CollectingFlow(viewModel.taskFlow, 2), 4), 1)
        // .collect(TaskFlowCollector(viewModel, 1)): MappingFlow and CollectingFlow compile, but iq.l_2 (a kotlinx flow
        // operator) and TaskFlowCollector are not in the tree. Until they are, polling is scheduled
        // once the uploaded video is seen.
        viewModel.taskFlow.map { it.isVideoUploaded }.distinctUntilChanged()
            .collect { uploaded -> if (uploaded) viewModel.schedulePolling() }
    }
}
