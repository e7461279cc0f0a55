package ixvelio.app.remove.screen.video.picker

import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment

/**
 * Several of the app's no-argument callbacks in one class (R8 merged them), picked by kind.
 * 1: the add-text style strip's "see all" tile opens the full style list (disableEditing hides the
 * keyboard and shows it). Kind 9 (EnhancerSaveHandler's, still excluded) is not written yet.
 */
class PickerCallback(private val owner: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (owner as AddTextDialogFragment).disableEditing()
            else -> error("PickerCallback kind $kind is not written")
        }
    }
}
