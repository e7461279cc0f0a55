package ixvelio.app.remove.screen.picker

import events.DeferredEvent
import state.ResultState as UiEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ObserveEventsCoroutine(val activity: ImagePickerActivity) : suspend (UiEvent) -> Unit {

    override suspend fun invoke(event: UiEvent) {
        if (event is DeferredEvent) {
            // Deferred events wait until the view model is marked ready
            activity.viewModel.isReady.filter { it }.first()
        }
        // Other events arrive here immediately. Deferred ones arrive only after isReady has been
        // true once.
        activity.viewModelEvents
            .value
            .onEvent(event)
    }
}
