package app.renralix

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import events.DeferredEvent as PendingServiceEvent
import state.ResultState as ServiceEvent
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity

/**
 * Forwards service events to the picker; pending events wait until the view model is ready.
 */
class PickerEventCollector(val ctx: RenraLixActivity) : suspend (ServiceEvent) -> Unit {

    /**
     * Only pending events wait. If a newer event arrives first, collectLatest cancels the wait and
     * this event is never forwarded.
     */
    override suspend fun invoke(event: ServiceEvent) {
        if (event is PendingServiceEvent) {
            ctx.viewModel.isReady.filter { it }.first()
        }
        ctx.servicePickerViewModel.onServiceEvent(event)
    }
}
