package collage

import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity

/** A colour from the colour picker dialog ("#RRGGBB") for the collage: [kind] 1 becomes the collage's background colour. */
class CollageColorPickedHandler(private val activity: PhotoCollageActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(color: String) {
        activity.viewModel.setBackgroundColor(color)
    }
}
