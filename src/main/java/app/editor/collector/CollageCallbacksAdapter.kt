package app.editor.collector

import collage.CollageCallbacks
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuCallbacks
import kotlinx.coroutines.flow.update

/**
 * What the collage canvas and the background menu report, handed to their screen: a tapped cell becomes the one
 * being edited; a picked colour becomes the background (none: no background).
 */
class CollageCallbacksAdapter(val activity: PhotoCollageActivity) : CollageCallbacks, BackgroundMenuCallbacks {
    /** The image list reads the screen under this name. */
    val owner: PhotoCollageActivity get() = activity

    override fun onSelectCollageViewOf(id: String) {
        val viewModel = owner.viewModel
        viewModel.selectItem(viewModel.collageCells.value.firstOrNull { it.id == id })
    }

    override fun setBackgroundColor(color: String?) {
        if (color != null) owner.viewModel.setBackgroundColor(color)
        else owner.viewModel.editorState.update { it.copy(background = EmptyBackground) }
    }
}
