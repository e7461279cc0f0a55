package ixvelio.app.remove.screen.removebg.editbackground

import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView

/** The edit-background step's background layer: a touch on it starts a change kept for undo. */
class TransformListener(private val fragment: EditBackgroundFragment) : EditBackgroundView.TransformListener {
    override fun onTransformStart() {
        fragment.viewModel.addObjectTransform(ObjectTransform.Background)
    }
}
