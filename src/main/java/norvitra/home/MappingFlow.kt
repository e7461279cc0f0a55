/*
 * Wraps an upstream flow and picks, by kind, the collector that receives its values: a
 * MappingCollector with a fixed code for most kinds, or for kind 1 a counting collector whose
 * abort ends collection early.
 */
package norvitra.home

import app.flow.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow over [upstream] whose collection is selected by [kind].
 */
class MappingFlow(val upstream: Flow<Any?>, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(MappingCollector(collector, 2))
            1 -> {
                // Collection ends when the collector aborts with this owner.
                val owner = Any()
                val counter = kotlin.jvm.internal.Ref.IntRef()
                try {
                    upstream.collect(iq.f0_2(counter, collector, owner))
                } catch (e: jq.a_2) {
                    // The owner is a fresh object for each collect call, so only the abort tagged
                    // with this collection's owner is swallowed; an abort carrying any other owner
                    // is rethrown.
                    if (e.a !== owner) {
                        throw e
                    }
                }
            }
            2 -> upstream.collect(MappingCollector(collector, 3))
            3 -> upstream.collect(MappingCollector(collector, 4))
            4 -> upstream.collect(MappingCollector(collector, 5))
            else -> upstream.collect(MappingCollector(collector, 16))
        }
    }
}
