/*
 * Routes each list from the view model's filter data flow through a LutMenuCollector into the
 * activity's filter menu tabs.
 */
package app.editor.collector

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

class FilterMenuBinder(
    private val activity: PhotoCollageActivity
) {

    suspend fun bind() {
        val viewModel = activity.viewModel

        viewModel.filterDataList.collect(
            collector = LutMenuCollector(
                target = activity.binding.bottomMenu.filterMenu
            )
        )
    }
}
