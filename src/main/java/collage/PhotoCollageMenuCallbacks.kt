package collage

import androidx.lifecycle.lifecycleScope
import app.editor.collector.TemplateLoader
import bordermenu.BorderMenuCallbacks
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.LayoutMenuCallbacks
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The collage menus' callbacks, handed to their [screen]: the layouts fetched again, the border changed. */
class PhotoCollageMenuCallbacks(val screen: PhotoCollageActivity) : LayoutMenuCallbacks, BorderMenuCallbacks {
    override fun onErrorTryClick() {
        screen.lifecycleScope.launch { TemplateLoader(screen.viewModel).load() }
    }

    override fun onBorderSizeChanged(size: Float) {
        screen.viewModel.editorState.update { it.copy(borderWidth = size) }
    }

    override fun onCornerRadiusChanged(radius: Float) {
        screen.viewModel.editorState.update { it.copy(cornerRadius = radius) }
    }

    /** A drag's end is one step of the undo history. */
    override fun onBorderChangeFinished() {
        screen.viewModel.saveUndoState()
    }
}
