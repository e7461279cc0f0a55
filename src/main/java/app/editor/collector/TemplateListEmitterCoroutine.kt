/*
 * Emits a single list to this collector, then returns.
 */
package app.editor.collector

import app.adjust.AdjustItem
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<AdjustItem>>.emitTemplateList() {
    emit(android.support.v4.media.session.c_2.c())
}
