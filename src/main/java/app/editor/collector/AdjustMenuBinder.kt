/*
 * Collects the view model's templates flow into the activity's adjust menu view; bind suspends
 * while that flow keeps emitting.
 */
package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class AdjustMenuBinder(
    private val activity: PhotoCollageActivity
) {

    suspend fun bind() {
        val viewModel = activity.viewModel

        viewModel.templates.collect(
            collector = AdjustMenuCollector(
                view = activity.binding.bottomMenu.adjustMenu
            )
        )
    }
}
