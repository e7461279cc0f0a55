package app.editor

import app.editor.collector.AdjustMenuCollector
import ixvelio.app.remove.screen.editor.MainEditorActivity

class MenuAdjustCollector(private val activity: MainEditorActivity) {

    /**
     * Suspends while the flow is collected; one AdjustMenuCollector receives every emitted value.
     */
    suspend fun collect() {
        val collector = AdjustMenuCollector(activity.binding.editorMenu.menuAdjust)
        activity.viewModel.recentItemsState.collect(collector)
    }
}
