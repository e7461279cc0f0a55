/*
 * Hands each bitmap from resultBitmapFlow to bindingAction(activity), starting with the current
 * value, which may still be null.
 */
package removeobject

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

/**
 * Collects [RemoveObjectViewModel.resultBitmapFlow].
 */
class RemoveObjectResultCollector(private val activity: RemoveObjectActivity) {
    suspend fun collect() {
        activity.viewModel.resultBitmapFlow.collect(bindingAction(activity))
    }
}
