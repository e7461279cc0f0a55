package app.renralix

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity

/**
 * Collects the service events of the picker view model.
 */
object PickerStateCollector {

    suspend fun collect(ctx: RenraLixActivity) {
        // The first two values are skipped, including the one replayed on subscription.
        ctx.viewModel.picker.getState()
            .drop(2)
            .collectLatest(PickerEventCollector(ctx))
    }
}
