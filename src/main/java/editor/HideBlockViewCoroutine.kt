package editor

import androidx.core.view.isVisible
import app.home.BaseActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Undoes showErrorMessage: dismisses the loading dialog if the activity is a BaseActivity, then
 * hides the block view.
 */
suspend fun hideBlockView(fragment: RemoveBackgroundMainEditorFragment) {
    (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
    fragment.binding.blockView.isVisible = false
}
