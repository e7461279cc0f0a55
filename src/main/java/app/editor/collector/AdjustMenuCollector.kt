package app.editor.collector

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

class AdjustMenuCollector(
    private val view: AdjustMenuView
) : FlowCollector<List<Any?>> {

    /**
     * Each emitted list goes to setAdjusts unchanged, null entries included.
     */
    override suspend fun emit(value: List<Any?>) {
        view.setAdjusts(value)
    }
}
