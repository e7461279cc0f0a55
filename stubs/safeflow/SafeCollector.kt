// Stands in for kotlinx.coroutines' SafeCollector (internal in the served jar): the collector a flow {}
// block emits into; it hands each value on in the collecting coroutine's context.
package safeflow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class SafeCollector(
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    /** Nothing is held between emissions here, so there is nothing to release. */
    fun releaseIntercepted() {}
}
