/*
 * Runs DrawPhotoContinuation each time the activity reaches STARTED; repeatOnLifecycle cancels it
 * on stop and suspends until destroyed.
 */
package app.enhance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class RepeatOnStarted(private val activity: EnhanceImageActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DrawPhotoContinuation(activity)()
        }
    }
}
