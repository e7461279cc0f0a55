package support

import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.ObjectTransform

/** The edit-background step's subject layer: a touch on it starts a change kept for undo. */
class ObjectLayerListener(
    private val fragment: EditBackgroundFragment,
    private val layer: EditBackgroundView.ObjectLayerView,
) : EditBackgroundView.TransformListener {
    override fun onTransformStart() {
        fragment.viewModel.addObjectTransform(ObjectTransform.Background)
    }
}
