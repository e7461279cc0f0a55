package app.editor.layer

import ix.orFalse
import ixvelio.app.remove.melvovan.data.template.Template

/**
 * The layer editor's saved-result popup state (RemoveBackgroundViewModel.editorState; EditorClickHandler case 0
 * reads it): the save's result and whether it is still to be shown.
 */
data class HomeHost(val saveImageResult: ixvelio.app.remove.data.SaveImageResult? = null, val isVisible: Boolean = false)

/** Whether the template ("data") is locked: a pro template while the user has no subscription. */
class RemoveBackgroundMainEditorBinding : suspend (Template?, Boolean) -> Boolean {
    override suspend fun invoke(template: Template?, isPremium: Boolean): Boolean = template?.requiredPro.orFalse() && !isPremium
}

/** The view model's first work: it starts with no picture waiting to be resolved. */
class ThumbnailSource(private val viewModel: RemoveBackgroundViewModel) {
    suspend fun run() {
        viewModel.pendingUris.clear()
    }
}
