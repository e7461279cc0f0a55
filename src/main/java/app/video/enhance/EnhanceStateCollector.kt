package app.video.enhance

import app.editor.collector.CollectingFlow
import norvitra.home.MappingFlow

class EnhanceStateCollector(
    val viewModel: EnhanceVideoViewModel
) : suspend (fq.f0_2) -> Unit {
    override suspend fun invoke(scope: fq.f0_2) {
        // This call only returns when collection of the mapped taskFlow ends.
        MappingFlow(iq.l_2(CollectingFlow(viewModel.taskFlow, 2), 4), 1)
            .collect(TaskFlowCollector(viewModel, 1))
    }
}
