package app.editor.collector

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a single list and then returns, ending the flow.
 */
suspend fun FlowCollector<List<*>>.emitTemplateList() {
    emit(android.support.v4.media.session.c_2.c())
}
