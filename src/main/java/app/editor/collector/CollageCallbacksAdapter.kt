package app.editor.collector

import collage.CollageCallbacks
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

/** What the collage canvas reports, handed to its screen: a tapped cell becomes the one being edited. */
class CollageCallbacksAdapter(val activity: PhotoCollageActivity) : CollageCallbacks {
    override fun onSelectCollageViewOf(id: String) {
        val viewModel = activity.viewModel
        viewModel.selectItem(viewModel.collageCells.value.firstOrNull { it.id == id })
    }
}
