/*
 * Hands each emitted list, whose items may be of any type or null, to the filter menu's tab
 * setter.
 */
package app.editor.collector

import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView

class LutMenuCollector(
    private val target: LutFilterMenuView
) : FlowCollector<List<Any?>> {

    override suspend fun emit(value: List<Any?>) {
        target.setFilterTabs(value)
    }
}
