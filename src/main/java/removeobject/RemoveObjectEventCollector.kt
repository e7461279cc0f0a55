/*
 * Passes each erased-object list emitted on eventFlow2 to clickAction(activity); collecting a
 * shared flow never completes on its own.
 */
package removeobject

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * Collects [RemoveObjectViewModel.eventFlow2].
 */
class RemoveObjectEventCollector(private val activity: RemoveObjectActivity) {
    suspend fun collect() {
        activity.viewModel.eventFlow2.collect(clickAction(activity))
    }
}
