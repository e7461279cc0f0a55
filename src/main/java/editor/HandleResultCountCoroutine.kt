/*
 * Turns a loading state into UI work: a non-null state shows the blocking view with an optional
 * message, and null hides it.
 */
package editor

import androidx.lifecycle.lifecycleScope
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import app.ui.state2.ProgressLoadingState

suspend fun handleResultCount(
    fragment: RemoveBackgroundMainEditorFragment,
    it: ProgressLoadingState?,
) {
    val lifecycleOwner = fragment.viewLifecycleOwner
    if (it != null) {
        // A resource id of 0 means no message text.
        val text = it.messageRes.takeIf { it != 0 }
        // Each call launches its own coroutine that waits until the view lifecycle is started, so
        // earlier calls are deferred.
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            showErrorMessage(fragment, text)
        }
    } else {
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            hideBlockView(fragment)
        }
    }
}
