/*
 * Collects the view model's save state into a CollageStateCollector bound to the activity, always
 * passing kind 2.
 */
package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class ShapeStateBinder(
    private val activity: PhotoCollageActivity
) {

    suspend fun bind() {
        val viewModel = activity.viewModel

        viewModel.saveState.collect(
            collector = CollageStateCollector(
                activity = activity,
                kind = 2
            )
        )
    }
}
