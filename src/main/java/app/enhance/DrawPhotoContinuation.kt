package app.enhance

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * What the enhance screen collects while it is STARTED (RepeatOnStarted): the before image, the face options,
 * the result, the placeholder and the loading flag, each into its EnhanceUiCollector.
 */
class DrawPhotoContinuation(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() = coroutineScope {
        launch { CollectStateFlowY(activity)() }
        launch { CollectStateFlowA(activity)() }
        launch { CollectStateFlowC(activity)() }
        launch { CollectStateFlowW(activity)() }
        launch { CollectStateFlowE(activity)() }
    }
}
