/*
 * Pushes each template list state to the activity's template menu. collectLatest drops an
 * unfinished update whenever a newer state is emitted.
 */
package app.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.editor.MainEditorActivity

class TemplateListCollector(private val activity: MainEditorActivity) {

    suspend fun collect() {
        activity.viewModel.templateListState.collectLatest(activity::updateMenuTemplateListUi)
    }
}
