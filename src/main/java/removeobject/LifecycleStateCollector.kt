package removeobject

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * Runs [drawBitmapAction] while the activity is at least [Lifecycle.State.CREATED].
 */
class LifecycleStateCollector(private val activity: RemoveObjectActivity) {
    suspend fun collect() {
        // The block restarts each time the activity reaches CREATED and is cancelled when it falls
        // below, for example on destroy.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED, drawBitmapAction(activity))
    }
}
