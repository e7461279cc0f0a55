package app.editor

import app.service.EditorService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty list of services to the outer flow.
 */
private class EmptyListEmitter(
    private val collector: FlowCollector<List<EditorService>>
) {
    /**
     * Emits exactly once, so collectors receive an empty list rather than no value.
     */
    suspend operator fun invoke() = collector.emit(emptyList())
}
