package app.editor.layer

import ix.orFalse
import ixvelio.app.remove.melvovan.data.template.Template

/** The layer editor's screen state (RemoveBackgroundViewModel.editorState); nothing reads a field of it yet. */
class HomeHost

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
