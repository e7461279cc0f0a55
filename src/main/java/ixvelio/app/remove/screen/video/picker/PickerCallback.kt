package ixvelio.app.remove.screen.video.picker

import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment

/**
 * Several of the app's no-argument callbacks in one class (R8 merged them), picked by kind.
 * 1: the add-text style strip's "see all" tile opens the full style list (disableEditing hides the
 * keyboard and shows it). 9: the enhanced video's pending save (EnhancerSaveHandler's, once the rewarded ad is watched).
 */
class PickerCallback(private val owner: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (owner as AddTextDialogFragment).disableEditing()
            9 -> (owner as app.video.enhance.EnhancerActionHandler).invoke()
        }
    }
}
