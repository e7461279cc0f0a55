package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class ShapeStateBinder(
    private val activity: PhotoCollageActivity
) {

    suspend fun bind() {
        val viewModel = activity.viewModel()

        // Collects backgroundState with condition 2, suspending until the flow completes or the
        // coroutine is cancelled.
        viewModel.backgroundState.collect(
            collector = DrawScaledClothContinuation(
                activity = activity,
                condition = 2
            )
        )
    }
}
