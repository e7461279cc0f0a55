/*
 * Passes each emitted list of adjust items unchanged to the adjust menu view's setAdjusts, once
 * per emission.
 */
package app.editor.collector

import app.adjust.AdjustItem

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView

class AdjustMenuCollector(
    private val view: AdjustMenuView
) : FlowCollector<List<AdjustItem>> {

    override suspend fun emit(value: List<AdjustItem>) {
        view.setAdjusts(value)
    }
}
