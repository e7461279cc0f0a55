// Stand-in for kotlinx.coroutines' R8-renamed take(1) collector (internal in the served jar): counts the
// value, hands it on, then ends the collection with an AbortFlowException owned by owner.
package iq

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class f0_2(
    @JvmField val counter: Ref.IntRef,
    @JvmField val collector: FlowCollector<Any?>,
    @JvmField val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        counter.element++
        collector.emit(value)
        throw jq.a_2(owner)
    }
}
