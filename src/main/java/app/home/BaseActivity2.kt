package app.home

import android.view.View
import app.ui.state2.UiAction
import ixvelio.app.remove.customview.EditorBottomBar

/**
 * Base of the editor screens that have a bottom bar (title, close, done) and a view model whose
 * actions they handle: the shared screen parts of BaseActivity plus the editor's header.
 */
abstract class BaseActivity2 : BaseActivity() {
    abstract val baseViewModel: PremiumViewModel

    abstract fun getBottomBar(): EditorBottomBar

    /** An action the screen asked for (an erase, a load). */
    open fun onAction(action: UiAction) {
    }

    /** The erase again at the best quality (offered after a standard result). */
    open fun removeWithBestQuality() {
    }

    /** Done on the bottom bar: save the result. */
    open fun onDoneClicked() {
    }

    /** The bottom bar shows the tool's title; close leaves the way back does, done saves. */
    fun setupHeader(bottomBar: EditorBottomBar, titleRes: Int) {
        bottomBar.setTitle(getString(titleRes))
        bottomBar.setOnCloseClickListener(View.OnClickListener { onBackPressedDispatcher.onBackPressed() })
        bottomBar.setOnDoneClickListener(View.OnClickListener { onDoneClicked() })
    }

    fun showLoadingDialog(withTitle: String) {
        showLoadingDialog(withTitle, false)
    }
}
