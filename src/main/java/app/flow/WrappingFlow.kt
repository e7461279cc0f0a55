/*
 * A Flow whose collect behaviour is chosen by an integer. Choice 0 feeds a MutableStateFlow
 * through MappingCollector mode 0. Choice 1 runs a stored suspending block against a
 * SafeCollector. Any other choice feeds a SharedFlow through mode 7 decoding. The source is stored
 * untyped and cast only in collect, so it must match the choice.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import safeflow.SafeCollector
import kotlin.coroutines.coroutineContext

class WrappingFlow private constructor(
    val source: Any,
    val choice: Int
) : Flow<Any?> {
    /**
     * The source must be a MutableStateFlow for choice 0 and a SharedFlow for any choice other
     * than 1.
     */
    constructor(source: Flow<*>, choice: Int) : this(source as Any, choice)

    /**
     * Choice 1 is fixed here so that only a block ever reaches the lambda cast.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (choice) {
            // maps layout constraints to sizes
            0 -> {
                val mapping = MappingCollector(collector, 0)
                val flow = (source as MutableStateFlow<*>)
                flow.collect(mapping)
            }
            // runs the block against a collector bound to the calling context
            1 -> {
                val fllow = source as (suspend FlowCollector<Any?>.() -> Unit)
                // The SafeCollector is bound to the collecting coroutine's context. The finally
                // block releases it even when the block throws or is cancelled.
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    fllow.invoke(safe)
                } finally {
                    safe.releaseIntercepted()
                }
            }
            // decodes stored save counters
            else -> {
                val mapping = MappingCollector(collector, 7)
                val flow = (source as SharedFlow<*>)
                flow.collect(mapping)
            }
        }
    }
}
