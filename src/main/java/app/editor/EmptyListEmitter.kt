package app.editor

import services.EditorService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list of services to the outer flow.
 */
class EmptyListEmitter : suspend (FlowCollector<List<EditorService>>) -> Unit {
    /**
     * Emits exactly once, so collectors receive an empty list rather than no value.
     */
    override suspend fun invoke(collector: FlowCollector<List<EditorService>>) = collector.emit(emptyList())
}
