package app.editor

import app.billing.CounterManager
import services.EditorService
import app.billing.ServiceLocator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters editor services to only photo output tools that are available.
 */
private class PhotoItemsFilter(
    private val collector: FlowCollector<List<EditorService>>
) {
    suspend operator fun invoke() {
        // Both conditions must hold; if no item matches, an empty list is still emitted.
        val service = CounterManager.items().filter { it.type == ServiceLocator.PHOTO && it.isAvailable }
        collector.emit(service)
    }
}
