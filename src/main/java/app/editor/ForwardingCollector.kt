/*
 * Emits the result of the view model's loadStickers into this collector.
 */
package app.editor

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.ForwardingCollector(viewModel: EditorViewModel) {
    emit(viewModel.loadStickers())
}
