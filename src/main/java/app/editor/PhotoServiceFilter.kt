/*
 * Emits a single fresh list of the enabled photo services from CounterManager, in their original
 * order.
 */
package app.editor

import app.billing.CounterManager
import app.media.MediaType
import app.service.ServiceConfig2
import kotlinx.coroutines.flow.FlowCollector

suspend fun photoServiceFilter(output: FlowCollector<List<ServiceConfig2>>) {
    output.emit(
        CounterManager.services().filterTo(ArrayList()) {
            it.mediaType == MediaType.PHOTO && it.enabled
        }
    )
}
