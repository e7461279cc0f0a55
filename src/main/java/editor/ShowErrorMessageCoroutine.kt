package editor

import androidx.core.view.isVisible
import app.home.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Shows the blocking state: a loading dialog with a title, the block view, and no retry button.
 */
suspend fun showErrorMessage(
    fragment: RemoveBackgroundMainEditorFragment,
    count: Int?,
) {
    // A null id gives an empty title, as when messageRes is 0.
    val s = count?.let { fragment.getString(it) }.orEmpty()
    (fragment.activity as? BaseActivity)?.showLoadingWithTitle(s)
    fragment.binding.blockView.isVisible = true
    fragment.binding.btnRetry.isVisible = false
}
