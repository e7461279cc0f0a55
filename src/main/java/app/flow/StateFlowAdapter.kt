package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The values of a flow of (counter, value) pairs (kind 2: each pair's value; other kinds: the pairs). */
class StateFlowAdapter(private val flow: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { collector.emit(if (kind == 2) (it as Pair<*, *>).second else it) }
    }
}
